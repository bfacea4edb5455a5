/*
 * Common contract for OFD package parts: each reports its path and writes itself out on flush.
 */
package kd.imc.bdm.file.fpy.model.ofd;

import java.io.IOException;

public abstract class OFDObject {
	
	public abstract String getPath();
	
	public abstract void flush() throws IOException;
}

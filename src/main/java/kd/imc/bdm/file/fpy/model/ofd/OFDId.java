/*
 * Issues increasing integer IDs: the first getNewID call returns 101, and later calls count up by
 * one.
 */
package kd.imc.bdm.file.fpy.model.ofd;

public class OFDId {

	private int currentID = 100;

	public int getNewID() {

		currentID++;
		return currentID;
	}
	
	public int getCurrentID() {

		return currentID;
	}
}

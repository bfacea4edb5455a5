/*
 * dom4j XMLWriter that changes only the XML declaration, adding standalone="yes"; all other output
 * comes from XMLWriter.
 */
package kd.imc.bdm.file.fpy.service.ofd.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * XML声明中带 standalone="yes" 的写出器
 */
public class StandaloneWriter extends XMLWriter {

    public StandaloneWriter(OutputStream out, OutputFormat format) throws UnsupportedEncodingException {
        super(out, format);
    }

    @Override
    protected void writeDeclaration() throws IOException {
        OutputFormat format = getOutputFormat();
        // A format with the declaration suppressed still gets none.
        if (format.isSuppressDeclaration()) {
            return;
        }
        // With encoding UTF-8 this writes <?xml version="1.0" encoding="UTF-8" standalone="yes"?>;
        // the version is fixed at 1.0.
        writer.write("<?xml version=\"1.0\" encoding=\"" + format.getEncoding() + "\" standalone=\"yes\"?>");
        if (format.isNewLineAfterDeclaration()) {
            println();
        }
    }
}

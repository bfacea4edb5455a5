/*
 * Wraps one OFDFile built from an e-invoice or from JSON, and creates its document up front so
 * flush can succeed. flush turns IOException into RuntimeException and must precede getData.
 */
package kd.imc.bdm.file.fpy.model.ofd;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;

public class OFDInvoice {
	
	public OFDFile ofdFile;

	public OFDInvoice(FullDigitalEInvoice fullDigitalEInvoice){
		this.ofdFile = new OFDFile(fullDigitalEInvoice);
		this.ofdFile.createDocument();
	}

	public OFDInvoice(JSONObject dataJson){
		this.ofdFile = new OFDFile(dataJson);
		this.ofdFile.createDocument();
	}

	public void flush(){
		try {
			this.ofdFile.flush();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public byte[] getData(){
		return this.ofdFile.getData();
	}
}

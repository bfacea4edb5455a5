/*
 * Turns QR code image bytes into PNG and returns them Base64-encoded, choosing the decoder by file
 * suffix. "jb2" data goes through the JBIG2 image reader, and anything else goes through
 * imageToPng and ImageIO's registered readers. The two paths fail differently: a JBIG2 failure is
 * logged and rethrown as a RuntimeException with the QR-code error text from OfdErrorType, while
 * an imageToPng failure is only logged.
 */
package kd.imc.bdm.file.util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.imc.bdm.file.fpy.service.pdf.fdei.FullDigitalEInvoicePdfService;

import org.apache.commons.codec.binary.Base64;
import org.apache.pdfbox.jbig2.JBIG2ImageReader;
import org.apache.pdfbox.jbig2.JBIG2ImageReaderSpi;
import org.apache.pdfbox.jbig2.io.DefaultInputStreamFactory;

public class ExportQrCode {

    private static Log LOGGER = LogFactory.getLog(FullDigitalEInvoicePdfService.class);
    private static final String SUFFIX_JB2 = "jb2";

    /**
     * 将二维码图片数据转换为png后进行Base64编码
     * @param imageByte
     * @param fileSuffix
     * @return
     */
    public static String getImageBase64(byte[] imageByte,String fileSuffix){
        // The comparison is case-sensitive and null-safe: "JB2" or a null suffix takes the ImageIO
        // path.
        if(SUFFIX_JB2.equals(fileSuffix)){
            /*
             * jb2后缀的二维码需先解码再转换为png
             */
            try(InputStream inputStream = new ByteArrayInputStream(imageByte)) {

                // 解析图像数据
                try(ImageInputStream imageInputStream = new DefaultInputStreamFactory().getInputStream(inputStream)){
                    try(ByteArrayOutputStream out = new ByteArrayOutputStream();){
                        ImageReader imageReader = new JBIG2ImageReader(new JBIG2ImageReaderSpi());
                        imageReader.setInput(imageInputStream);
                        // Only the first image in the JBIG2 stream, at index 0, is read.
                        BufferedImage bufferedImage = imageReader.read(0, imageReader.getDefaultReadParam());
                        // 将jb2格式的二维码转换为PNG格式
                        ImageIO.write(bufferedImage,"PNG",out);
                        // Reassigning the parameter lets the shared Base64 step below encode the
                        // PNG instead of the input.
                        imageByte=out.toByteArray();
                    }
                }
            } catch (Exception e) {
                LOGGER.error(OfdErrorType.CREATE_QR_CODE_ERROR.getDescription(), e);
                throw new RuntimeException(OfdErrorType.CREATE_QR_CODE_ERROR.getDescription());
            }
        }else{
            try {
                // On an IOException, imageByte keeps the caller's bytes, so unreadable data is
                // still encoded and returned.
                imageByte = imageToPng(imageByte);
            } catch (IOException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        return Base64.encodeBase64String(imageByte);
    }

    /**
     * 将图片文件转换为PNG格式字节数组
     * @param picBytes
     * @return
     * @throws IOException
     */
    public static byte[] imageToPng(byte[] picBytes) throws IOException {
        // ImageIO.read returns null for unrecognised formats; that is reported as an IOException.
        BufferedImage input = ImageIO.read(new ByteArrayInputStream(picBytes));
        if (input == null) {
            throw new IOException("无法识别的图片格式");
        }
        try(ByteArrayOutputStream outputStream = new ByteArrayOutputStream()){
            ImageIO.write(input, "PNG", outputStream);
            picBytes = outputStream.toByteArray();
        }
        return  picBytes;
    }
}

/*
 * Defines the fixed error codes of the file module, each pairing a four-digit code string with a
 * localized message from ErrorCodeConstantLanguage. The interface fields are implicitly public
 * static final and are built once, when the interface is first initialized. Each message text is
 * therefore resolved by that single lookup rather than on each use.
 */
package kd.imc.bdm.file.fpy.constants;

import kd.bos.exception.ErrorCode;

public interface ErrorCodeConstant {

    /**
     * 0000 marks success and 9999 the generic failure; the numbered groups below cover specific
     * faults.
     */
    ErrorCode SUCCESS = new ErrorCode("0000", ErrorCodeConstantLanguage.SUCCESS());

    ErrorCode FAIL = new ErrorCode("9999", ErrorCodeConstantLanguage.FAIL());

    /**
     * The 1xxx codes report a file that cannot be loaded or whose content cannot be read.
     */
    ErrorCode LOAD_ERROR = new ErrorCode("1001", ErrorCodeConstantLanguage.LOAD_ERROR());

    ErrorCode EXTRACT_ERROR = new ErrorCode("1002", ErrorCodeConstantLanguage.EXTRACT_ERROR());

    /**
     * The 2xxx codes cover digest and signature verification, from a wrong digest identifier
     * through to certificate reading.
     */
    ErrorCode HASH_IDENTIFIES_ERROR = new ErrorCode("2001", ErrorCodeConstantLanguage.HASH_IDENTIFIES_ERROR());

    ErrorCode HASH_ERROR = new ErrorCode("2002", ErrorCodeConstantLanguage.HASH_ERROR());

    ErrorCode HASH_NOT_CORRECT = new ErrorCode("2003", ErrorCodeConstantLanguage.HASH_NOT_CORRECT());

    ErrorCode PUBLIC_KEY_ERROR = new ErrorCode("2004", ErrorCodeConstantLanguage.PUBLIC_KEY_ERROR());

    ErrorCode CHECK_SIGN_ERROR = new ErrorCode("2005", ErrorCodeConstantLanguage.CHECK_SIGN_ERROR());

    ErrorCode SIGN_NOT_CORRECT = new ErrorCode("2006", ErrorCodeConstantLanguage.SIGN_NOT_CORRECT());

    ErrorCode SIGN_CERT_NOT_CORRECT = new ErrorCode("2007", ErrorCodeConstantLanguage.SIGN_CERT_NOT_CORRECT());

    ErrorCode SIGN_READ_CERT_ERROR = new ErrorCode("2008", ErrorCodeConstantLanguage.SIGN_READ_CERT_ERROR());

    /**
     * 3001 to 3005 cover errors with the QR image, the signature picture, and image or PDF
     * conversion.
     */
    ErrorCode CREATE_QR_CODE_ERROR = new ErrorCode("3001", ErrorCodeConstantLanguage.CREATE_QR_CODE_ERROR());

    ErrorCode READ_SIGN_PIC_ERROR = new ErrorCode("3002", ErrorCodeConstantLanguage.READ_SIGN_PIC_ERROR());

    ErrorCode CONVERT_PNG_ERROR = new ErrorCode("3003", ErrorCodeConstantLanguage.CONVERT_PNG_ERROR());

    ErrorCode CONVERT_PDF_ERROR = new ErrorCode("3004", ErrorCodeConstantLanguage.CONVERT_PDF_ERROR());

    ErrorCode CONVERT_PNG_TOO_LARGE = new ErrorCode("3005", ErrorCodeConstantLanguage.CONVERT_PNG_TOO_LARGE());

    /**
     * Codes from 3100 on cover QR generation, PDF type parameters, invoice data checks and PDF
     * merging.
     */
    ErrorCode QR_CODE_FAIL = new ErrorCode("3100", ErrorCodeConstantLanguage.QR_CODE_FAIL());

    ErrorCode PDF_PARAM_ERROR = new ErrorCode("3101", ErrorCodeConstantLanguage.PDF_PARAM_ERROR());

    ErrorCode INVOICE_DATA_NULL = new ErrorCode("3102", ErrorCodeConstantLanguage.INVOICE_DATA_NULL());

    ErrorCode INVOICE_CODE_NULL = new ErrorCode("3103", ErrorCodeConstantLanguage.INVOICE_CODE_NULL());

    ErrorCode INVOICE_CODE_LENGTH_ERROR = new ErrorCode("3104", ErrorCodeConstantLanguage.INVOICE_CODE_LENGTH_ERROR());
    
    ErrorCode INVOICE_TYPE_ERROR = new ErrorCode("3105", ErrorCodeConstantLanguage.INVOICE_TYPE_ERROR());

    ErrorCode MERGEPDF_ERROR = new ErrorCode("3106", ErrorCodeConstantLanguage.MERGEPDF_ERROR());
}

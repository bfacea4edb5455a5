/*
 * Stand-in for the platform's unchecked business exception (kd.bos). Its message is the error
 * code's message.
 */
package kd.bos.exception;

public class KDBizException extends RuntimeException {

    public KDBizException(ErrorCode errorCode, Object... args) {
        super(errorCode.getMessage());
    }
}

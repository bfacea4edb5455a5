/*
 * Stand-in for the platform's logger interface (kd.bos), with the calls this library makes.
 */
package kd.bos.logging;

public interface Log {

    void info(String msg);

    void info(String format, Object... args);

    boolean isInfoEnabled();

    void error(String msg);

    void error(Throwable t);

    void error(String msg, Throwable t);

    void error(String format, Object... args);
}

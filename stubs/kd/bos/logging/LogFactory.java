/*
 * Stand-in for the platform's log factory (kd.bos): hands on to java.util.logging and fills the
 * "{}" placeholders in order.
 */
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogFactory {

    public static Log getLog(Class<?> clazz) {
        Logger logger = Logger.getLogger(clazz.getName());
        return new Log() {
            @Override
            public void info(String msg) {
                logger.info(msg);
            }

            @Override
            public void info(String format, Object... args) {
                if (logger.isLoggable(Level.INFO)) {
                    logger.info(fill(format, args));
                }
            }

            @Override
            public boolean isInfoEnabled() {
                return logger.isLoggable(Level.INFO);
            }

            @Override
            public void error(String msg) {
                logger.severe(msg);
            }

            @Override
            public void error(Throwable t) {
                logger.log(Level.SEVERE, t.getMessage(), t);
            }

            @Override
            public void error(String msg, Throwable t) {
                logger.log(Level.SEVERE, msg, t);
            }

            @Override
            public void error(String format, Object... args) {
                Throwable t = args.length > 0 && args[args.length - 1] instanceof Throwable
                        ? (Throwable) args[args.length - 1] : null;
                logger.log(Level.SEVERE, fill(format, args), t);
            }
        };
    }

    private static String fill(String format, Object... args) {
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = format.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(format, from, at).append(arg);
            from = at + 2;
        }
        return sb.append(format.substring(from)).toString();
    }
}

package tangdi.engine.context;

/**
 * Stand-in for the Tangdi engine's log: writes each message as a line to the console.
 */
public class Log {

	public static void info(String format, Object... args) {
		System.out.println("INFO " + String.format(format, args));
	}

	public static void error(String format, Object... args) {
		System.err.println("ERROR " + String.format(format, args));
	}
}

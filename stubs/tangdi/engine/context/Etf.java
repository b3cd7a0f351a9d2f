package tangdi.engine.context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tangdi engine's context: keeps the values that a service sets.
 */
public class Etf {

	private static final Map<String, String> values = new HashMap<String, String>();

	public static void setChildValue(String name, String value) {
		values.put(name, value);
	}

	public static String getChildValue(String name) {
		return values.get(name);
	}
}

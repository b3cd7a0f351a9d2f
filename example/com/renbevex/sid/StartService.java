package com.renbevex.sid;

import java.lang.reflect.Method;
import java.util.Arrays;

import javax.inject.Named;

import tangdi.engine.context.Etf;

/**
 * Does the Tangdi engine's part from the command line:
 * calls the service named by args[0] with the fields after it, then prints its code and SESSION_ID.
 * A field not given (as "", which the command line drops) is bound as null, as from an empty context.
 */
public class StartService {

	public static void main(String[] args) throws Exception {
		for (Method method : GenerateAndVerifySessionID.class.getMethods()) {
			Named name = method.getAnnotation(Named.class);
			if (name != null && name.value().equals(args[0])) {
				// Absent trailing fields become null and extra ones are dropped; invoking with a
				// null target works only for a static method.
				Object code = method.invoke(null, (Object[]) Arrays.copyOfRange(args, 1, 1 + method.getParameterTypes().length));
				System.out.println("code: " + code);
				System.out.println("SESSION_ID: " + Etf.getChildValue("SESSION_ID"));
			}
		}
	}
}

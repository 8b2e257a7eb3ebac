// Stand-in for the phone platform's J2MEProxy (resource and system access), which is not available here.
package c2ma.android;

import java.io.InputStream;

public class J2MEProxy
{
	public static InputStream getStream(String name)
	{
		return J2MEProxy.class.getResourceAsStream(name);
	}

	public static String getProperty(String key)
	{
		return System.getProperty(key);
	}

	public static void gc()
	{
		System.gc();
	}
}

/*
 * Joins a path and a name with single slashes, and checks that a name is one plain path segment.
 */
package decoration;

import android.text.TextUtils;

public class PathUtils {

	public static String join(String path, String name) {
		String joinedPath = path + "/" + name;
		while (joinedPath.contains("//")) {
			joinedPath = joinedPath.replaceAll("//", "/");
		}
		// A trailing slash is dropped unless the result is the root: join("/", "") gives "//",
		// which becomes "/" and stays at length 1.
		if (joinedPath.length() > 1 && joinedPath.endsWith("/")) {
			joinedPath = joinedPath.substring(0, joinedPath.length() - 1);
		}
		return joinedPath;
	}

	public static boolean isValidName(String name) {
		return !TextUtils.isEmpty(name) && !name.contains("/") && !name.equals(".") && !name.equals("..");
	}
}

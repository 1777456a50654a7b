/*
 * File helpers that report failure by returning null or false instead of throwing. relativePath
 * works only on absolute path strings and never touches the disk. createFile relies on
 * deleteRecursively to clear whatever already occupies the target path, and uniqueFileName probes
 * for existing names without creating anything.
 */
package app.util;

import java.io.File;

public final class FileUtils {
    /**
     * Returns the location of relativeDir as seen from path: one "../" for each component of path
     * after the shared prefix, followed by the remaining components of relativeDir. For path
     * /a/b/c and relativeDir /a/d/e the shared prefix ends at "a", giving "../../" plus "d/" plus
     * "e", that is "../../d/e". Equal paths, a null argument, or no common first component (such
     * as different Windows drives) return null.
     */
    public static String relativePath(File path, File relativeDir) {
        if (path == null || relativeDir == null) {
            return null;
        }

        String pathString = path.getAbsolutePath();
        String relativeDirString = relativeDir.getAbsolutePath();

        // Backslashes become slashes so that both path styles split alike. On Unix-style absolute
        // paths both splits begin with an empty element, which counts as a shared component.
        pathString = pathString.replaceAll("\\\\", "/");
        relativeDirString = relativeDirString.replaceAll("\\\\", "/");

        StringBuilder result = null;
        if (!pathString.equals(relativeDirString)) {
            String[] pathSplit = pathString.split("/");
            String[] relativeDirSplit = relativeDirString.split("/");

            int last = -1;
            int minLength = pathSplit.length < relativeDirSplit.length ? pathSplit.length
                    : relativeDirSplit.length;
            for (int i = 0; i < minLength; i++) {
                if (pathSplit[i].equals(relativeDirSplit[i])) {
                    last = i;
                } else {
                    break;
                }
            }
            if (last != -1) {
                result = new StringBuilder();
                for (int i = last + 1; i < pathSplit.length; i++) {
                    if (pathSplit[i].length() > 0) {
                        result.append("../");
                    }
                }

                for (int i = last + 1; i < relativeDirSplit.length - 1; i++) {
                    result.append(relativeDirSplit[i]).append("/");
                }
                if (last < relativeDirSplit.length - 1) {
                    result.append(relativeDirSplit[relativeDirSplit.length - 1]);
                }
            }
        }

        return result == null ? null : result.toString();
    }

    /**
     * Creates any missing parent directories, removes an existing file or directory at the path,
     * then creates an empty file. A failing step or an exception returns false.
     */
    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }

        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            if (file.exists() && !deleteRecursively(file)) {
                return false;
            }
            return file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Deletes depth-first and keeps going after a failed child; it returns true only if every
     * deletion succeeded. A path that is neither a file nor a directory, including one that does
     * not exist, returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }

        try {
            if (file.isFile()) {
                return file.delete();
            }

            if (!file.isDirectory()) {
                return false;
            }

            boolean success = true;

            // listFiles can return null on an I/O error; the exception that follows is caught
            // below and false is returned.
            File[] files = file.listFiles();
            for (File child : files) {
                success &= deleteRecursively(child);
            }

            success &= file.delete();

            return success;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns fileName if it is free. Otherwise it inserts "(n)" before the last dot for n from 1
     * up to maxCount[0], which defaults to 10000. "report.txt" tries "report(1).txt", then
     * "report(2).txt"; "notes" tries "notes(1)"; ".env" has its dot at 0 and tries "(1).env".
     * Returns null when every candidate exists.
     */
    public static String uniqueFileName(File folder, String fileName, int... maxCount) {
        if (folder == null || fileName == null) {
            return null;
        }

        try {
            File file = new File(folder, fileName);
            if (!file.exists()) {
                return fileName;
            }

            int index = fileName.lastIndexOf(".");
            if (index < 0) {
                index = fileName.length();
            }

            int max = maxCount == null || maxCount.length == 0 ? 10000 : maxCount[0];

            for (int i = 0; i < max; i++) {
                String newName = new StringBuilder(fileName).insert(index, "(" + (i + 1) + ")").toString();
                file = new File(folder, newName);

                if (!file.exists()) {
                    return newName;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}

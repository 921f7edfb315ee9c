/*
 * Sorts File objects by last modification time, newest first; the constructor ignores its parent
 * argument, and each element must be a File.
 */
package app.creator.listeners;

import java.io.File;
import java.util.Comparator;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.MCreat;

/**
 * Orders files by last modification date, newest first
 */
public class FileDateComparator implements Comparator {
    @Override
    public int compare(Object f1, Object f2) {
        File first  = (File)f1;
        File second = (File)f2;
        // Comparing second against first reverses the order: times 200 and 100 give a negative
        // result, so 200 sorts first.
        return Long.valueOf(second.lastModified()).compareTo(first.lastModified());
    }

    public FileDateComparator(MCreat parent) {
    }

}

/*
 * Covers FileUtil2 in a JUnit temporary folder. It copies into a path whose parent folders do not
 * exist yet, reads the bytes back, and deletes the copy. It also checks that a copy from a missing
 * source fails without creating the target.
 */
package com.elvavan.cnmeach.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtil2Test {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copyMakesTheTargetFolderAndDeleteRemovesTheCopy() throws Exception {
        File src = tmp.newFile("splash.png");
        FileOutputStream out = new FileOutputStream(src);
        out.write(new byte[] { 1, 2, 3 });
        out.close();
        // Neither splash nor splash/new exists yet, so the copy succeeds only if copyFile creates
        // the parent folders itself.
        String des = tmp.getRoot() + "/splash/new/splash.png";

        assertTrue(FileUtil2.copyFile(src.getPath(), des));
        assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(des).toPath()));
        assertTrue(FileUtil2.deleteFile(des));
        assertFalse(FileUtil2.fileExists(des));
    }

    @Test
    public void copyOfAMissingFileFails() {
        assertFalse(FileUtil2.copyFile(tmp.getRoot() + "/none", tmp.getRoot() + "/copy"));
        assertFalse(new File(tmp.getRoot(), "copy").exists());
    }
}

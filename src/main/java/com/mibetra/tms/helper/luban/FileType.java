/*
 * Mutable holder pairing an integer type code with a File, both exposed as public fields.
 */
package com.mibetra.tms.helper.luban;

import java.io.File;

public class FileType {
    public File mFile;
    public int fileType;

    public FileType(int fileType, File file) {
        this.fileType = fileType;
        mFile = file;
    }
}

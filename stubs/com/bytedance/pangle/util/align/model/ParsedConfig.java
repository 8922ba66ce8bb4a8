// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.model.ParsedConfig (the SDK is not in this build): a parsed zip archive (its file, field codec, end record and entries).
package com.bytedance.pangle.util.align.model;

import com.bytedance.pangle.util.align.zip.FieldCodec;

import java.io.File;

public class ParsedConfig {
    private final File file;
    private final FieldCodec codec = new FieldCodec();
    private CentralDirInfo centralDirInfo;
    private EntryList entryList;

    public ParsedConfig(String path) {
        this.file = new File(path);
    }
    public CentralDirInfo getCentralDirInfo() {
        return centralDirInfo;
    }
    public void setCentralDirInfo(CentralDirInfo centralDirInfo) {
        this.centralDirInfo = centralDirInfo;
    }
    public FieldCodec getCodec() {
        return codec;
    }
    public EntryList getEntryList() {
        return entryList;
    }
    public void setEntryList(EntryList entryList) {
        this.entryList = entryList;
    }
    public File getFile() {
        return file;
    }
}

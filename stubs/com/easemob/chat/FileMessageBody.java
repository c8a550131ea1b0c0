// Stand-in for the Easemob chat SDK's FileMessageBody: a message body backed by a file, with its local path
// and the address the chat service keeps it under (the stand-in keeps the file where it is, so that is its
// file: URI).
package com.easemob.chat;

import android.net.Uri;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {

    String localUrl;
    String remoteUrl;

    FileMessageBody(File file) {
        if (file != null) {
            localUrl = file.getAbsolutePath();
        }
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    void upload() {
        if (remoteUrl == null && localUrl != null) {
            remoteUrl = Uri.fromFile(new File(localUrl)).toString();
        }
    }
}

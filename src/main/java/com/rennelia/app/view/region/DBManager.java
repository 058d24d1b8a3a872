/*
 * Gives lazy access to the region SQLite database, stored as region.db in the app's database
 * directory. The first getDatabase call opens the existing file, or, if it is absent, copies the
 * bundled region.db asset there and then opens it. closeDatabase drops the handle, so the next
 * getDatabase call reopens the file.
 */
package com.rennelia.app.view.region;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {
    private static final String TAG = "DBManager";
    private Context context;
    /**
     * The database lives in the app's internal database directory.
     */
    private String pathStr;
    private String filePath;
    private SQLiteDatabase database = null;

    DBManager(Context context) {
        this.context = context;
        // getDatabasePath only builds a path, and its parent directory is where the copy is
        // written.
        this.pathStr = context.getDatabasePath("region.db").getParent();
        this.filePath = pathStr + "/region.db";
    }

    /**
     * Returns null if the copy fails, since the IOException is only printed.
     */
    SQLiteDatabase getDatabase() {
        if (database == null) {
            openDatabase();
        }
        return database;
    }

    private void openDatabase() {
        File jhPath = new File(filePath);
        if (jhPath.exists()) {
            database = SQLiteDatabase.openOrCreateDatabase(jhPath, null);
        } else {
            File path = new File(pathStr);
            path.mkdirs();
            try {
                // 把资源目录region.db中的内容拷贝到目标文件中
                File tmp = new File(pathStr, "region.db.tmp");
                // Copying to a temporary file and renaming it afterwards means region.db appears
                // only once complete; an interrupted copy leaves no final file, so the exists
                // check triggers a fresh copy next time.
                try (InputStream is = context.getAssets().open("region.db");
                     FileOutputStream fos = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    // read returns -1 at the end of the stream, which ends the loop.
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                }
                if (!tmp.renameTo(jhPath)) {
                    throw new IOException("Could not move region.db into place");
                }
                // Recurses into the exists branch to open the newly placed file.
                openDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}

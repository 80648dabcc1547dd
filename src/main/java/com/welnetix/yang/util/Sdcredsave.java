/*
 * Stores and retrieves one string in the file Piano.txt at the root of external storage.
 * writeSDcard replaces the file's contents with the string's bytes in the default charset.
 * readSDcard reads the file back line by line and joins the lines with no separators. Both methods
 * skip the work when storage is not mounted and swallow exceptions, so a caller sees an empty or
 * partial string rather than an error.
 */
package com.welnetix.yang.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class Sdcredsave {
    // 写入数据的方法
    public static void writeSDcard(String date) {
        try {
            // Nothing is written unless external storage reports MEDIA_MOUNTED.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {// 判断sdcard是否存在
                File sdir = Environment.getExternalStorageDirectory();// 获取根目录
                String filepath = sdir.getCanonicalPath() + "/Piano.txt";// 文本文件的路径
                // A FileOutputStream opened without the append flag truncates the file, so each
                // write replaces the previous value.
                FileOutputStream outFileStream = new FileOutputStream(filepath);
                outFileStream.write(date.getBytes());// 将要写入的字符串转换为byte数组
                outFileStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 读出数据的方法
    public static String readSDcard() {
        StringBuffer strsBuffer = new StringBuffer();

        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {

                File file = new File(Environment.getExternalStorageDirectory()
                        .getCanonicalPath() + "/Piano.txt");

                if (file.exists()) {
                    FileInputStream fileR = new FileInputStream(file);
                    BufferedReader reads = new BufferedReader(
                            new InputStreamReader(fileR));
                    String st = null;
                    // readLine drops line terminators, so a file holding "12\n34" comes back as
                    // "1234".
                    while ((st = reads.readLine()) != null)
                        strsBuffer.append(st);
                    fileR.close();
                } else {
                    Log.i("该目录下文件不存在","该目录下文件不存在");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("读取到的数据是","读取到的数据是:" + strsBuffer.toString());
        // The result is empty when storage is unmounted, the file is absent or opening fails.
        return strsBuffer.toString();
    }
}

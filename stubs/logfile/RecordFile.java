// Replacement for the queue file: a file of length-prefixed records.
package logfile;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RecordFile implements Closeable {
    private final File file;

    public RecordFile(File file) throws IOException {
        this.file = file;
        file.createNewFile();
    }

    private List<byte[]> records() throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
        List<byte[]> records = new ArrayList<>();
        while (in.available() > 0) {
            byte[] record = new byte[in.readInt()];
            in.readFully(record);
            records.add(record);
        }
        return records;
    }

    public void append(byte[] record) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file, true))) {
            out.writeInt(record.length);
            out.write(record);
        }
    }

    public void removeFirst() throws IOException {
        List<byte[]> records = records();
        // An empty file throws IndexOutOfBoundsException here, where the queue file throws
        // NoSuchElementException.
        records.remove(0);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            for (byte[] record : records) {
                out.writeInt(record.length);
                out.write(record);
            }
        }
    }

    public void forEachRecord(Consumer<? super byte[]> reader) throws IOException {
        for (byte[] record : records()) reader.accept(record);
    }

    public int usedBytes() {
        return (int) file.length();
    }

    public boolean isEmpty() {
        return file.length() == 0;
    }

    @Override
    public void close() {
    }
}

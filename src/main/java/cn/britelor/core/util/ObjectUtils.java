/*
 * Copies and converts objects through Java serialization held in memory. Objects are written into
 * a byte array and read back, so a clone holds separate copies of everything the source
 * serializes. Read failures surface as IOException wrapping the cause.
 */
package cn.britelor.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectUtils {
    public static <T extends Serializable> T clone(T source) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(source);
        // Flush pushes the stream's buffered data into bos before its bytes are copied, since the
        // copy could otherwise be incomplete.
        oos.flush();

        try(ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()))) {
            return (T)ois.readObject();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * 对象序列化
     * @param obj 目标对象， 需要实现Serializable
     * @return byte 数组
     * @throws IOException 写入未知
     */
    public static byte[] serialize(Object obj) throws IOException{
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try(ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(obj);
            oos.flush();
        }

        // The bytes are taken after the try block has closed the stream, so everything written is
        // in the buffer.
        return bos.toByteArray();
    }

    /**
     * 反序列化
     *
     * 不对可能的cast异常做处理，由上层关心
     * @param bytes 序列化后的 byte 数组
     * @param <T> 目标类型
     * @return 反序列化得到的对象
     * @throws IOException 读取失败时抛出
     */
    public static <T> T deserialize(byte[] bytes) throws IOException {
        try(ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (T) ois.readObject();
        } catch (Exception ex) {
            // Any read failure, including a class missing on the classpath, becomes an IOException
            // carrying the original cause.
            throw new IOException(ex);
        }
    }

}

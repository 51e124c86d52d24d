// Stand-in for Minecraft class net.minecraft.network.FriendlyByteBuf: only the members this mod calls.
package net.minecraft.network;

import java.nio.ByteBuffer;

/** A growable byte buffer: writes append, reads consume from the front. */
public class FriendlyByteBuf {
    private ByteBuffer data = ByteBuffer.allocate(64);
    private int readerIndex;

    private ByteBuffer room(int n) {
        if (data.remaining() < n) {
            ByteBuffer grown = ByteBuffer.allocate(Math.max(data.capacity() * 2, data.position() + n));
            grown.put(data.flip());
            data = grown;
        }
        return data;
    }

    private ByteBuffer take(int n) {
        if (readerIndex + n > data.position()) throw new IndexOutOfBoundsException("read past the written bytes");
        ByteBuffer view = data.duplicate().position(readerIndex).limit(readerIndex + n);
        readerIndex += n;
        return view;
    }

    public FriendlyByteBuf writeBoolean(boolean v) { room(1).put((byte) (v ? 1 : 0)); return this; }

    public FriendlyByteBuf writeInt(int v) { room(4).putInt(v); return this; }

    public FriendlyByteBuf writeFloat(float v) { room(4).putFloat(v); return this; }

    public boolean readBoolean() { return take(1).get() != 0; }

    public int readInt() { return take(4).getInt(); }

    public float readFloat() { return take(4).getFloat(); }
}

/*
 * Writes and reads numbered fields in an Android Parcel. Each field begins with a size int and its
 * number. startField writes a zero size as a placeholder, and finishField, run by the next
 * startField, goes back and patches in the real size. Reading walks these headers forward from
 * readOffset, so fields must be sought in the order they were written. createChild opens a nested
 * stream bounded by the field last found, with two more spaces of indent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RestrictTo;
import android.util.SparseIntArray;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ParcelStream extends BaseParcelStream {
    public final Parcel parcel;
    public final SparseIntArray fieldOffsets = new SparseIntArray();
    /**
     * Bounds the region this stream scans: reading begins at startOffset and field search stops at
     * endOffset.
     */
    public final int startOffset;
    public final int endOffset;
    public final String indent;

    public int currentField = -1;
    public int readOffset = 0;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }

    public ParcelStream(Parcel parcel, int start, int end, String indent) {
        this.parcel = parcel;
        this.startOffset = start;
        this.endOffset = end;
        this.readOffset = this.startOffset;
        this.indent = indent;
    }

    @Override
    public void finishField() {
        if (currentField >= 0) {
            final int field = fieldOffsets.get(currentField);
            final int current = parcel.dataPosition();
            parcel.setDataPosition(field);
            // The size covers the whole field including its 8-byte header: a field started at 100
            // that wrote one int ends at 112, giving 12.
            parcel.writeInt((current - field));
            parcel.setDataPosition(current);
        }
    }

    @Override
    public BaseParcelStream createChild() {
        // Before any field is sought, the child reads to the parent's end. Afterwards readOffset
        // points past the last found field, so the child stops there.
        return new ParcelStream(parcel, parcel.dataPosition(), (this.readOffset == startOffset) ? endOffset : this.readOffset, indent + "  ");
    }

    @Override
    public boolean seekField(int fieldNumber) {
        int offset = findFieldOffset(fieldNumber);
        if (offset == -1) {
            return false;
        } else {
            parcel.setDataPosition(offset);
            return true;
        }
    }

    @Override
    public void startField(int fieldNumber) {
        finishField();
        currentField = fieldNumber;
        fieldOffsets.put(currentField, parcel.dataPosition());
        writeInt(0);
        writeInt(fieldNumber);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public byte[] readByteArray() {
        int len = parcel.readInt();
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeByteArray(byte[] data) {
        if (data != null) {
            // A length prefix, with -1 for null, lets readByteArray return null or size its array
            // before Parcel reads the bytes.
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    public final int findFieldOffset(int fieldNumber) {
        int nextField;
        do {
            // Scanning only moves forward. A field that was already passed or is absent runs
            // readOffset to endOffset, after which every seek fails.
            if (readOffset >= endOffset) {
                return -1;
            }
            parcel.setDataPosition(readOffset);
            // each field starts with its size and its number
            int size = parcel.readInt();
            nextField = parcel.readInt();
            // readOffset jumps to the next header, while the returned position is just past this
            // field's header, where its data starts.
            readOffset += size;
        } while (nextField != fieldNumber);
        return parcel.dataPosition();
    }
}

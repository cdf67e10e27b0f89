/*
 * Fallback encoder for objects that have no registered encoder: for either kind it throws
 * EncodingException naming the object's canonical class, instead of writing anything.
 */
package g8;

import com.google.firebase.encoders.EncodingException;

public final class a_2 implements e8.d_2 {
    public final int a;

    public a_2(int kind) {
        a = kind;
    }

    @Override
    public final void encode(Object obj, Object context) {
        switch (a) {
            case 0:
                // For an anonymous or local class getCanonicalName returns null, so the message
                // ends in null.
                throw new EncodingException(new StringBuilder("Couldn't find encoder for type ").append(obj.getClass().getCanonicalName()).toString());
            default:
                throw new EncodingException(new StringBuilder("Couldn't find encoder for type ").append(obj.getClass().getCanonicalName()).toString());
        }
    }
}

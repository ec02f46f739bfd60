/*
 * Success variant of Result that carries a data list. Instances are equal when their data are
 * equal, and the hash and text form come from the data. The constructor rejects null, so hashCode
 * can always dereference the field.
 */
package app.image;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends Result {
    public final Object data;

    public SuccessResult(ArrayList data) {
        // Throws at once if data is null, so no instance ever holds null.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        if (!Intrinsics.areEqual(this.data, successResult.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}

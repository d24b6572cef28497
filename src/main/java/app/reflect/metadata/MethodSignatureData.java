/*
 * Immutable value holder for a method signature: return type, value parameters, type parameters
 * and errors. Equality and hashing use all four fields, and toString also prints receiverType and
 * hasStableParameterNames as fixed text.
 */
package app.reflect.metadata;


import java.util.ArrayList;
import java.util.List;

public final class MethodSignatureData {
    public final kotlin.reflect.jvm.internal.impl.types.KotlinType returnType;
    public final List valueParameters;
    public final java.util.ArrayList typeParameters;
    public final List errors;

    public MethodSignatureData(kotlin.reflect.jvm.internal.impl.types.KotlinType returnType, List valueParameters, java.util.ArrayList typeParameters, List errors) {
        this.returnType = returnType;
        this.valueParameters = valueParameters;
        this.typeParameters = typeParameters;
        this.errors = errors;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodSignatureData)) {
            return false;
        }
        MethodSignatureData methodSignatureData = (MethodSignatureData) obj;
        kotlin.reflect.jvm.internal.impl.types.KotlinType otherReturnType = methodSignatureData.returnType;
        // Compares field by field in a fixed order; all four fields must be non-null, since a null
        // one makes equals or hashCode throw NullPointerException.
        return this.returnType.equals(otherReturnType) && this.valueParameters.equals(methodSignatureData.valueParameters) && this.typeParameters.equals(methodSignatureData.typeParameters) && this.errors.equals(methodSignatureData.errors);
    }

    public final int hashCode() {
        // Gives ((r*961 + v)*31 + t)*961 + e with int overflow wrapping; for example, r=1 and the
        // rest 0 gives 961*31*961 = 28629151.
        int i = this.returnType.hashCode() * 961;
        int g = (this.valueParameters.hashCode() + i) * 31;
        int i1 = (this.typeParameters.hashCode() + g) * 961;
        return this.errors.hashCode() + i1;
    }

    public final String toString() {
        // receiverType and hasStableParameterNames are literal text here, not fields.
        return "MethodSignatureData(returnType=" + this.returnType + ", receiverType=null, valueParameters=" + this.valueParameters + ", typeParameters=" + this.typeParameters + ", hasStableParameterNames=false, errors=" + this.errors + ')';
    }
}

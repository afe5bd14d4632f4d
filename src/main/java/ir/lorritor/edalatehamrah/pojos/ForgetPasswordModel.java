package ir.lorritor.edalatehamrah.pojos;

import c.b.c.v.c_2;

import g.c0.c.h_2;

/**
 * Has only the implicit no-argument constructor, so both fields start null. The fields are not
 * final, and only data has a getter.
 */
public final class ForgetPasswordModel {
    @c_2("data")
    private ForgetPasswordDataModel data;
    @c_2("meta")
    private MetaModel meta;

    public final ForgetPasswordDataModel getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForgetPasswordModel)) {
            return false;
        }
        ForgetPasswordModel forgetPasswordModel = (ForgetPasswordModel) obj;
        return h_2.a(this.data, forgetPasswordModel.data) && h_2.a(this.meta, forgetPasswordModel.meta);
    }

    @Override
    public int hashCode() {
        ForgetPasswordDataModel forgetPasswordDataModel = this.data;
        int i = 0;
        // 31 * hash(data) + hash(meta), with null counted as 0. It stays consistent with equals,
        // which compares the same two fields.
        int hashCode = (forgetPasswordDataModel != null ? forgetPasswordDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            i = metaModel.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ForgetPasswordModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}

/*
 * Wraps a single-record response: data maps to one ClearanceCertificatesListDataModel, and meta
 * maps to a MetaModel. The record is read back through getData, and equality, hashing and printing
 * use both fields by value.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClearanceCertificatesModel
{
  @SerializedName("data")
  private final ClearanceCertificatesListDataModel data;
  @SerializedName("meta")
  private final MetaModel meta;
  
  public ClearanceCertificatesModel(ClearanceCertificatesListDataModel data, MetaModel meta)
  {
    this.data = data;
    this.meta = meta;
  }
  
  public final ClearanceCertificatesListDataModel getData()
  {
    return data;
  }
  
  // Every argument whose bit is set in mask is replaced by null.
  public ClearanceCertificatesModel(ClearanceCertificatesListDataModel data, MetaModel meta, int mask, DefaultConstructorMarker marker)
  {
    // Bit 0x1 nulls data and bit 0x2 nulls meta; no other bit has any effect.
    this((mask & 0x1) != 0 ? null : data, (mask & 0x2) != 0 ? null : meta);
  }
  
  public ClearanceCertificatesModel()
  {
    // Mask 3 leaves both fields null until they are overwritten from JSON.
    this(null, null, 3, null);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof ClearanceCertificatesModel))
      {
        ClearanceCertificatesModel model = (ClearanceCertificatesModel)other;
        // Null-safe comparison, so two empty wrappers are equal.
        if ((Intrinsics.areEqual(data, model.data)) && (Intrinsics.areEqual(meta, model.meta))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    int dataHash = data != null ? data.hashCode() : 0;
    int metaHash = meta != null ? meta.hashCode() : 0;
    // For example, both fields null gives 0*31 + 0 = 0.
    return dataHash * 31 + metaHash;
  }
  
  @Override
  public String toString()
  {
    return "ClearanceCertificatesModel(data=" + data + ", meta=" + meta + ")";
  }
}

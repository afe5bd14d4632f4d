/*
 * Wraps a list response: the JSON data array maps to a list of ClearanceCertificatesListDataModel
 * and meta maps to a MetaSeenModel. The class compares, hashes and prints itself by those two
 * values. It is not Parcelable, so only the records it holds can travel through a Parcel.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClearanceCertificatesListModel
{
  @SerializedName("data")
  private final List<ClearanceCertificatesListDataModel> data;
  @SerializedName("meta")
  private final MetaSeenModel meta;
  
  public ClearanceCertificatesListModel(List<ClearanceCertificatesListDataModel> data, MetaSeenModel meta)
  {
    this.data = data;
    this.meta = meta;
  }
  
  public final List<ClearanceCertificatesListDataModel> getData()
  {
    return data;
  }
  
  public final MetaSeenModel getMeta()
  {
    return meta;
  }
  
  // Every argument whose bit is set in mask is replaced by null.
  public ClearanceCertificatesListModel(List data, MetaSeenModel meta, int mask, DefaultConstructorMarker marker)
  {
    // Bit 0x1 nulls data and bit 0x2 nulls meta; no other bit has any effect.
    this((mask & 0x1) != 0 ? null : data, (mask & 0x2) != 0 ? null : meta);
  }
  
  public ClearanceCertificatesListModel()
  {
    // Mask 3 sets both bits, so both fields start null until a reflective builder such as Gson
    // overwrites whichever keys the JSON contains.
    this(null, null, 3, null);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof ClearanceCertificatesListModel))
      {
        ClearanceCertificatesListModel model = (ClearanceCertificatesListModel)other;
        // Null equals null here, and data is compared element by element through List.equals.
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
    // For example, null data and null meta give 0*31 + 0 = 0.
    return dataHash * 31 + metaHash;
  }
  
  @Override
  public String toString()
  {
    return "ClearanceCertificatesListModel(data=" + data + ", meta=" + meta + ")";
  }
}

/*
 * Defines two message types for the protobuf lite runtime and the code that reads, writes, builds
 * and merges them. BaseParams holds fourteen string fields, two int32 fields and one bytes field;
 * BaseResponse holds an int32 code, two strings and a bytes field. Callers change fields only
 * through each type's Builder, which calls copyOnWrite and then the message's private setters.
 * Bytes become messages through the static parseFrom overloads, which end in the MERGE_FROM_STREAM
 * case of dynamicMethod. Messages become bytes through writeTo and the memoized getSerializedSize,
 * which must skip exactly the same default-valued fields. Each type keeps one frozen default
 * instance that seeds builders and parsers and supplies the values that the clear methods restore.
 */
package com.ralreza.update.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Holder that only nests the two message types and their read-only interfaces; the private
 * constructor at its end keeps it from being instantiated.
 */
public final class BaseProto {
  /**
   * Read-only view shared by BaseParams and its Builder, so code that only reads fields can accept
   * either. Each string field has a String getter and a Bytes getter, and the Bytes getter returns
   * the UTF-8 encoding of the same value.
   */
  public static abstract interface BaseParamsOrBuilder
      extends MessageLiteOrBuilder {
    
    /**
     * <code>string deviceId = 1;</code>
     */
    java.lang.String getDeviceId();
    /**
     * <code>string deviceId = 1;</code>
     */
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    /**
     * <code>string version = 2;</code>
     */
    java.lang.String getVersion();
    /**
     * <code>string version = 2;</code>
     */
    com.google.protobuf.ByteString
        getVersionBytes();

    /**
     * <code>int32 buildNum = 3;</code>
     */
    int getBuildNum();

    /**
     * <code>string packageName = 4;</code>
     */
    java.lang.String getPackageName();
    /**
     * <code>string packageName = 4;</code>
     */
    com.google.protobuf.ByteString
        getPackageNameBytes();

    /**
     * <code>string brand = 5;</code>
     */
    java.lang.String getBrand();
    /**
     * <code>string brand = 5;</code>
     */
    com.google.protobuf.ByteString
        getBrandBytes();

    /**
     * <code>string model = 6;</code>
     */
    java.lang.String getModel();
    /**
     * <code>string model = 6;</code>
     */
    com.google.protobuf.ByteString
        getModelBytes();

    /**
     * <code>string system = 7;</code>
     */
    java.lang.String getSystem();
    /**
     * <code>string system = 7;</code>
     */
    com.google.protobuf.ByteString
        getSystemBytes();

    /**
     * <code>string systemVersion = 8;</code>
     */
    java.lang.String getSystemVersion();
    /**
     * <code>string systemVersion = 8;</code>
     */
    com.google.protobuf.ByteString
        getSystemVersionBytes();

    /**
     * <code>int32 timestamp = 13;</code>
     */
    int getTimestamp();

    /**
     * <code>bytes data = 14;</code>
     */
    com.google.protobuf.ByteString getData();

    /**
     * <code>string cacheKey = 15;</code>
     */
    java.lang.String getCacheKey();
    /**
     * <code>string cacheKey = 15;</code>
     */
    com.google.protobuf.ByteString
        getCacheKeyBytes();

    /**
     * <code>string imei = 50;</code>
     */
    java.lang.String getImei();
    /**
     * <code>string imei = 50;</code>
     */
    com.google.protobuf.ByteString
        getImeiBytes();

    /**
     * <code>string mac = 51;</code>
     */
    java.lang.String getMac();
    /**
     * <code>string mac = 51;</code>
     */
    com.google.protobuf.ByteString
        getMacBytes();

    /**
     * <code>string bmac = 52;</code>
     */
    java.lang.String getBmac();
    /**
     * <code>string bmac = 52;</code>
     */
    com.google.protobuf.ByteString
        getBmacBytes();

    /**
     * <code>string phone = 53;</code>
     */
    java.lang.String getPhone();
    /**
     * <code>string phone = 53;</code>
     */
    com.google.protobuf.ByteString
        getPhoneBytes();

    /**
     * <code>string simNum = 54;</code>
     */
    java.lang.String getSimNum();
    /**
     * <code>string simNum = 54;</code>
     */
    com.google.protobuf.ByteString
        getSimNumBytes();

    /**
     * <code>string guid = 55;</code>
     */
    java.lang.String getGuid();
    /**
     * <code>string guid = 55;</code>
     */
    com.google.protobuf.ByteString
        getGuidBytes();
  }
  /**
   * Protobuf type {@code BaseParams}
   */
  public  static final class BaseParams extends
      com.google.protobuf.GeneratedMessageLite<
          BaseParams, BaseParams.Builder> implements
      // @@protoc_insertion_point(message_implements:BaseParams)
      BaseParamsOrBuilder {
    /**
     * Every string starts as "" and data as ByteString.EMPTY, so no reference field is ever null.
     * writeTo, getSerializedSize and the VISIT case call isEmpty on these fields with no null
     * check. buildNum_ and timestamp_ keep Java's default of 0, which the encoding also treats as
     * unset.
     */
    private BaseParams() {
      deviceId_ = "";
      version_ = "";
      packageName_ = "";
      brand_ = "";
      model_ = "";
      system_ = "";
      systemVersion_ = "";
      data_ = com.google.protobuf.ByteString.EMPTY;
      cacheKey_ = "";
      imei_ = "";
      mac_ = "";
      bmac_ = "";
      phone_ = "";
      simNum_ = "";
      guid_ = "";
    }
    /**
     * Field numbers and wire types combine into the tags matched in MERGE_FROM_STREAM as (number
     * << 3) | wireType. For deviceId, a length-delimited field with wire type 2, that is (1 << 3)
     * | 2 = 10.
     */
    public static final int DEVICEID_FIELD_NUMBER = 1;
    private java.lang.String deviceId_;
    /**
     * <code>string deviceId = 1;</code>
     */
    public java.lang.String getDeviceId() {
      return deviceId_;
    }
    /**
     * <code>string deviceId = 1;</code>
     */
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      // Encodes on every call and caches nothing, so each call allocates a new ByteString. The
      // byte length can exceed the string length: "é" is one char but two UTF-8 bytes.
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <code>string deviceId = 1;</code>
     */
    private void setDeviceId(
        java.lang.String value) {
      // Null is refused because writeTo, getSerializedSize and VISIT call isEmpty on this field.
      // To unset the field, store "" instead, and writeTo will then leave it out.
      if (value == null) {
    throw new NullPointerException();
  }
  
      deviceId_ = value;
    }
    /**
     * <code>string deviceId = 1;</code>
     */
    private void clearDeviceId() {
      
      // Restores the default instance's value, which is the "" set by the constructor, so a
      // cleared field is omitted from the encoding just like one that was never set.
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <code>string deviceId = 1;</code>
     */
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for bytes that are not valid UTF-8 before decoding them. This
  // keeps a string field from holding text that readStringRequireUtf8 would refuse when the
  // message is parsed back.
  checkByteStringIsUtf8(value);
      
      deviceId_ = value.toStringUtf8();
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private java.lang.String version_;
    /**
     * <code>string version = 2;</code>
     */
    public java.lang.String getVersion() {
      return version_;
    }
    /**
     * <code>string version = 2;</code>
     */
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    /**
     * <code>string version = 2;</code>
     */
    private void setVersion(
        java.lang.String value) {
      // The same null rule as setDeviceId applies to every string setter in this class: "" is the
      // only way to mark the field absent.
      if (value == null) {
    throw new NullPointerException();
  }
  
      version_ = value;
    }
    /**
     * <code>string version = 2;</code>
     */
    private void clearVersion() {
      
      version_ = getDefaultInstance().getVersion();
    }
    /**
     * <code>string version = 2;</code>
     */
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      version_ = value.toStringUtf8();
    }

    public static final int BUILDNUM_FIELD_NUMBER = 3;
    /**
     * A plain int with no separate presence flag. 0 is both the default and the absent marker, so
     * a buildNum of 0 is not written and reads back as unset.
     */
    private int buildNum_;
    /**
     * <code>int32 buildNum = 3;</code>
     */
    public int getBuildNum() {
      return buildNum_;
    }
    /**
     * <code>int32 buildNum = 3;</code>
     */
    private void setBuildNum(int value) {
      
      buildNum_ = value;
    }
    /**
     * <code>int32 buildNum = 3;</code>
     */
    private void clearBuildNum() {
      
      // Sets 0 directly; this equals the default instance's value, so the result matches clearing
      // through getDefaultInstance.
      buildNum_ = 0;
    }

    public static final int PACKAGENAME_FIELD_NUMBER = 4;
    private java.lang.String packageName_;
    /**
     * <code>string packageName = 4;</code>
     */
    public java.lang.String getPackageName() {
      return packageName_;
    }
    /**
     * <code>string packageName = 4;</code>
     */
    public com.google.protobuf.ByteString
        getPackageNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(packageName_);
    }
    /**
     * <code>string packageName = 4;</code>
     */
    private void setPackageName(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      packageName_ = value;
    }
    /**
     * <code>string packageName = 4;</code>
     */
    private void clearPackageName() {
      
      packageName_ = getDefaultInstance().getPackageName();
    }
    /**
     * <code>string packageName = 4;</code>
     */
    private void setPackageNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      packageName_ = value.toStringUtf8();
    }

    public static final int BRAND_FIELD_NUMBER = 5;
    private java.lang.String brand_;
    /**
     * <code>string brand = 5;</code>
     */
    public java.lang.String getBrand() {
      return brand_;
    }
    /**
     * <code>string brand = 5;</code>
     */
    public com.google.protobuf.ByteString
        getBrandBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(brand_);
    }
    /**
     * <code>string brand = 5;</code>
     */
    private void setBrand(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      brand_ = value;
    }
    /**
     * <code>string brand = 5;</code>
     */
    private void clearBrand() {
      
      brand_ = getDefaultInstance().getBrand();
    }
    /**
     * <code>string brand = 5;</code>
     */
    private void setBrandBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      brand_ = value.toStringUtf8();
    }

    public static final int MODEL_FIELD_NUMBER = 6;
    private java.lang.String model_;
    /**
     * <code>string model = 6;</code>
     */
    public java.lang.String getModel() {
      return model_;
    }
    /**
     * <code>string model = 6;</code>
     */
    public com.google.protobuf.ByteString
        getModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(model_);
    }
    /**
     * <code>string model = 6;</code>
     */
    private void setModel(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      model_ = value;
    }
    /**
     * <code>string model = 6;</code>
     */
    private void clearModel() {
      
      model_ = getDefaultInstance().getModel();
    }
    /**
     * <code>string model = 6;</code>
     */
    private void setModelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      model_ = value.toStringUtf8();
    }

    public static final int SYSTEM_FIELD_NUMBER = 7;
    private java.lang.String system_;
    /**
     * <code>string system = 7;</code>
     */
    public java.lang.String getSystem() {
      return system_;
    }
    /**
     * <code>string system = 7;</code>
     */
    public com.google.protobuf.ByteString
        getSystemBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(system_);
    }
    /**
     * <code>string system = 7;</code>
     */
    private void setSystem(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      system_ = value;
    }
    /**
     * <code>string system = 7;</code>
     */
    private void clearSystem() {
      
      system_ = getDefaultInstance().getSystem();
    }
    /**
     * <code>string system = 7;</code>
     */
    private void setSystemBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      system_ = value.toStringUtf8();
    }

    public static final int SYSTEMVERSION_FIELD_NUMBER = 8;
    private java.lang.String systemVersion_;
    /**
     * <code>string systemVersion = 8;</code>
     */
    public java.lang.String getSystemVersion() {
      return systemVersion_;
    }
    /**
     * <code>string systemVersion = 8;</code>
     */
    public com.google.protobuf.ByteString
        getSystemVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(systemVersion_);
    }
    /**
     * <code>string systemVersion = 8;</code>
     */
    private void setSystemVersion(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      systemVersion_ = value;
    }
    /**
     * <code>string systemVersion = 8;</code>
     */
    private void clearSystemVersion() {
      
      systemVersion_ = getDefaultInstance().getSystemVersion();
    }
    /**
     * <code>string systemVersion = 8;</code>
     */
    private void setSystemVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      systemVersion_ = value.toStringUtf8();
    }

    /**
     * Numbers 9 to 12 are unused by this message. Number 13 with varint wire type 0 gives tag (13
     * << 3) | 0 = 104, which still fits in one byte because every number up to 15 does.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 13;
    private int timestamp_;
    /**
     * <code>int32 timestamp = 13;</code>
     */
    
    public int getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int32 timestamp = 13;</code>
     */
    private void setTimestamp(int value) {
      
      timestamp_ = value;
    }
    /**
     * <code>int32 timestamp = 13;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0;
    }

    public static final int DATA_FIELD_NUMBER = 14;
    /**
     * ByteString values cannot change once created, so getData hands out this same object without
     * copying it.
     */
    private com.google.protobuf.ByteString data_;
    /**
     * <code>bytes data = 14;</code>
     */
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * <code>bytes data = 14;</code>
     */
    private void setData(com.google.protobuf.ByteString value) {
      // Unlike the string setters, this one makes no UTF-8 check, because a bytes field accepts
      // any byte sequence, including an empty one.
      if (value == null) {
    throw new NullPointerException();
  }
  
      data_ = value;
    }
    /**
     * <code>bytes data = 14;</code>
     */
    private void clearData() {
      
      // Resets to ByteString.EMPTY from the default instance, and writeTo then skips the field.
      data_ = getDefaultInstance().getData();
    }

    public static final int CACHEKEY_FIELD_NUMBER = 15;
    private java.lang.String cacheKey_;
    /**
     * <code>string cacheKey = 15;</code>
     */
    public java.lang.String getCacheKey() {
      return cacheKey_;
    }
    /**
     * <code>string cacheKey = 15;</code>
     */
    public com.google.protobuf.ByteString
        getCacheKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cacheKey_);
    }
    /**
     * <code>string cacheKey = 15;</code>
     */
    private void setCacheKey(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      cacheKey_ = value;
    }
    /**
     * <code>string cacheKey = 15;</code>
     */
    private void clearCacheKey() {
      
      cacheKey_ = getDefaultInstance().getCacheKey();
    }
    /**
     * <code>string cacheKey = 15;</code>
     */
    private void setCacheKeyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      cacheKey_ = value.toStringUtf8();
    }

    /**
     * Numbers 16 to 49 are unused. From 16 on, a tag needs two varint bytes: field 50 with wire
     * type 2 is tag 402, written as 0x92 0x03. The same holds for each field numbered 50 to 55
     * below.
     */
    public static final int IMEI_FIELD_NUMBER = 50;
    private java.lang.String imei_;
    /**
     * <code>string imei = 50;</code>
     */
    public java.lang.String getImei() {
      return imei_;
    }
    /**
     * <code>string imei = 50;</code>
     */
    public com.google.protobuf.ByteString
        getImeiBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(imei_);
    }
    /**
     * <code>string imei = 50;</code>
     */
    private void setImei(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      imei_ = value;
    }
    /**
     * <code>string imei = 50;</code>
     */
    private void clearImei() {
      
      imei_ = getDefaultInstance().getImei();
    }
    /**
     * <code>string imei = 50;</code>
     */
    private void setImeiBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      imei_ = value.toStringUtf8();
    }

    public static final int MAC_FIELD_NUMBER = 51;
    private java.lang.String mac_;
    /**
     * <code>string mac = 51;</code>
     */
    public java.lang.String getMac() {
      return mac_;
    }
    /**
     * <code>string mac = 51;</code>
     */
    public com.google.protobuf.ByteString
        getMacBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mac_);
    }
    /**
     * <code>string mac = 51;</code>
     */
    private void setMac(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      mac_ = value;
    }
    /**
     * <code>string mac = 51;</code>
     */
    private void clearMac() {
      
      mac_ = getDefaultInstance().getMac();
    }
    /**
     * <code>string mac = 51;</code>
     */
    private void setMacBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      mac_ = value.toStringUtf8();
    }

    public static final int BMAC_FIELD_NUMBER = 52;
    private java.lang.String bmac_;
    /**
     * <code>string bmac = 52;</code>
     */
    public java.lang.String getBmac() {
      return bmac_;
    }
    /**
     * <code>string bmac = 52;</code>
     */
    public com.google.protobuf.ByteString
        getBmacBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bmac_);
    }
    /**
     * <code>string bmac = 52;</code>
     */
    private void setBmac(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      bmac_ = value;
    }
    /**
     * <code>string bmac = 52;</code>
     */
    private void clearBmac() {
      
      bmac_ = getDefaultInstance().getBmac();
    }
    /**
     * <code>string bmac = 52;</code>
     */
    private void setBmacBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      bmac_ = value.toStringUtf8();
    }

    public static final int PHONE_FIELD_NUMBER = 53;
    private java.lang.String phone_;
    /**
     * <code>string phone = 53;</code>
     */
    public java.lang.String getPhone() {
      return phone_;
    }
    /**
     * <code>string phone = 53;</code>
     */
    public com.google.protobuf.ByteString
        getPhoneBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(phone_);
    }
    /**
     * <code>string phone = 53;</code>
     */
    private void setPhone(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      phone_ = value;
    }
    /**
     * <code>string phone = 53;</code>
     */
    private void clearPhone() {
      
      phone_ = getDefaultInstance().getPhone();
    }
    /**
     * <code>string phone = 53;</code>
     */
    private void setPhoneBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      phone_ = value.toStringUtf8();
    }

    public static final int SIMNUM_FIELD_NUMBER = 54;
    private java.lang.String simNum_;
    /**
     * <code>string simNum = 54;</code>
     */
    public java.lang.String getSimNum() {
      return simNum_;
    }
    /**
     * <code>string simNum = 54;</code>
     */
    public com.google.protobuf.ByteString
        getSimNumBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(simNum_);
    }
    /**
     * <code>string simNum = 54;</code>
     */
    private void setSimNum(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      simNum_ = value;
    }
    /**
     * <code>string simNum = 54;</code>
     */
    private void clearSimNum() {
      
      simNum_ = getDefaultInstance().getSimNum();
    }
    /**
     * <code>string simNum = 54;</code>
     */
    private void setSimNumBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      simNum_ = value.toStringUtf8();
    }

    public static final int GUID_FIELD_NUMBER = 55;
    private java.lang.String guid_;
    /**
     * <code>string guid = 55;</code>
     */
    public java.lang.String getGuid() {
      return guid_;
    }
    /**
     * <code>string guid = 55;</code>
     */
    public com.google.protobuf.ByteString
        getGuidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(guid_);
    }
    /**
     * <code>string guid = 55;</code>
     */
    private void setGuid(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      guid_ = value;
    }
    /**
     * <code>string guid = 55;</code>
     */
    private void clearGuid() {
      
      guid_ = getDefaultInstance().getGuid();
    }
    /**
     * <code>string guid = 55;</code>
     */
    private void setGuidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      guid_ = value.toStringUtf8();
    }

    /**
     * Writes fields in ascending field-number order and skips each one equal to its default ("" ,
     * empty bytes or 0), so a fresh BaseParams writes zero bytes. Each condition here must match
     * the one in getSerializedSize, or the size worked out in advance will disagree with the bytes
     * written.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!deviceId_.isEmpty()) {
        // writeString emits the tag, then the UTF-8 byte length as a varint, then the bytes.
        output.writeString(1, getDeviceId());
      }
      if (!version_.isEmpty()) {
        output.writeString(2, getVersion());
      }
      if (buildNum_ != 0) {
        // writeInt32 sign-extends negative values to ten varint bytes, so a negative buildNum
        // costs eleven bytes with its tag, while 300 costs three.
        output.writeInt32(3, buildNum_);
      }
      if (!packageName_.isEmpty()) {
        output.writeString(4, getPackageName());
      }
      if (!brand_.isEmpty()) {
        output.writeString(5, getBrand());
      }
      if (!model_.isEmpty()) {
        output.writeString(6, getModel());
      }
      if (!system_.isEmpty()) {
        output.writeString(7, getSystem());
      }
      if (!systemVersion_.isEmpty()) {
        output.writeString(8, getSystemVersion());
      }
      if (timestamp_ != 0) {
        output.writeInt32(13, timestamp_);
      }
      if (!data_.isEmpty()) {
        // The payload is copied as is after a tag and a length prefix; no UTF-8 check is made.
        output.writeBytes(14, data_);
      }
      if (!cacheKey_.isEmpty()) {
        output.writeString(15, getCacheKey());
      }
      if (!imei_.isEmpty()) {
        // This and the five writes below use two-byte tags because their field numbers are above
        // 15.
        output.writeString(50, getImei());
      }
      if (!mac_.isEmpty()) {
        output.writeString(51, getMac());
      }
      if (!bmac_.isEmpty()) {
        output.writeString(52, getBmac());
      }
      if (!phone_.isEmpty()) {
        output.writeString(53, getPhone());
      }
      if (!simNum_.isEmpty()) {
        output.writeString(54, getSimNum());
      }
      if (!guid_.isEmpty()) {
        output.writeString(55, getGuid());
      }
    }

    /**
     * Caches its result in memoizedSerializedSize, a field of the library base class where -1
     * means not yet computed. The cache relies on a message not changing after it leaves its
     * builder, which the builders arrange by calling copyOnWrite before each change.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: with deviceId "abc", buildNum 300 and everything else default, computeStringSize
      // gives 1 tag + 1 length + 3 bytes = 5 and computeInt32Size gives 1 tag + 2 varint bytes =
      // 3, for a total of 8.
      size = 0;
      if (!deviceId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getDeviceId());
      }
      if (!version_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getVersion());
      }
      if (buildNum_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, buildNum_);
      }
      if (!packageName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getPackageName());
      }
      if (!brand_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getBrand());
      }
      if (!model_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getModel());
      }
      if (!system_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getSystem());
      }
      if (!systemVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getSystemVersion());
      }
      if (timestamp_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(13, timestamp_);
      }
      if (!data_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, data_);
      }
      if (!cacheKey_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getCacheKey());
      }
      if (!imei_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(50, getImei());
      }
      if (!mac_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(51, getMac());
      }
      if (!bmac_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(52, getBmac());
      }
      if (!phone_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(53, getPhone());
      }
      if (!simNum_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(54, getSimNum());
      }
      if (!guid_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(55, getGuid());
      }
      // Stored so that later calls, such as the one made while writing, return at once without
      // walking the fields again.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the library only as a template. The
     * library gets a fresh instance through NEW_MUTABLE_INSTANCE, fills it through
     * MERGE_FROM_STREAM and makes it immutable. Malformed input ends in
     * InvalidProtocolBufferException.
     */
    public static com.ralreza.update.proto.BaseProto.BaseParams parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ralreza.update.proto.BaseProto.BaseParams parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The array must hold exactly one encoded BaseParams; trailing bytes would be read as more
     * fields of the same message.
     */
    public static com.ralreza.update.proto.BaseProto.BaseParams parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ralreza.update.proto.BaseProto.BaseParams parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads until the stream ends, so the stream must carry only this message. For several
     * messages on one stream, use parseDelimitedFrom.
     */
    public static com.ralreza.update.proto.BaseProto.BaseParams parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.BaseProto.BaseParams parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so messages can follow
     * one another on one stream. Returns null when the stream is already at its end.
     */
    public static com.ralreza.update.proto.BaseProto.BaseParams parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.BaseProto.BaseParams parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the coded stream until tag 0 or the stream's current limit.
     */
    public static com.ralreza.update.proto.BaseProto.BaseParams parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.BaseProto.BaseParams parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts out equal to the default instance, with every field empty or zero.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.ralreza.update.proto.BaseProto.BaseParams prototype) {
      // mergeFrom copies only the prototype's non-default fields. Since a fresh builder is all
      // defaults, the result is equal to the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code BaseParams}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ralreza.update.proto.BaseProto.BaseParams, Builder> implements
        // @@protoc_insertion_point(builder_implements:BaseParams)
        com.ralreza.update.proto.BaseProto.BaseParamsOrBuilder {
      // Construct using com.ralreza.update.proto.BaseProto.BaseParams.newBuilder()
      private Builder() {
        // The base class keeps DEFAULT_INSTANCE as the template for the instance this builder
        // edits through the inherited instance field.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string deviceId = 1;</code>
       */
      public java.lang.String getDeviceId() {
        // Getters read the builder's current instance directly and never copy it.
        return instance.getDeviceId();
      }
      /**
       * <code>string deviceId = 1;</code>
       */
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      /**
       * <code>string deviceId = 1;</code>
       */
      public Builder setDeviceId(
          java.lang.String value) {
        // copyOnWrite must run before every change so that a message already returned by build
        // keeps its values while the builder edits its own copy. Leaving it out would let later
        // setter calls change a message other code holds, and would leave that message's memoized
        // size stale.
        copyOnWrite();
        // The null check happens inside the message's setter, so a null value throws after the
        // copy has been made and leaves the field as it was.
        instance.setDeviceId(value);
        // Returning this lets calls be chained, for example
        // newBuilder().setDeviceId(a).setVersion(b).build().
        return this;
      }
      /**
       * <code>string deviceId = 1;</code>
       */
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      /**
       * <code>string deviceId = 1;</code>
       */
      public Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // An invalid UTF-8 value throws IllegalArgumentException from the message's check, and the
        // field keeps its old value.
        instance.setDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>string version = 2;</code>
       */
      public java.lang.String getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>string version = 2;</code>
       */
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      /**
       * <code>string version = 2;</code>
       */
      public Builder setVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>string version = 2;</code>
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      /**
       * <code>string version = 2;</code>
       */
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      /**
       * <code>int32 buildNum = 3;</code>
       */
      public int getBuildNum() {
        return instance.getBuildNum();
      }
      /**
       * <code>int32 buildNum = 3;</code>
       */
      public Builder setBuildNum(int value) {
        // Any int is accepted. Setting 0 has the same encoded result as clearBuildNum, because
        // writeTo omits a zero.
        copyOnWrite();
        instance.setBuildNum(value);
        return this;
      }
      /**
       * <code>int32 buildNum = 3;</code>
       */
      public Builder clearBuildNum() {
        copyOnWrite();
        instance.clearBuildNum();
        return this;
      }

      /**
       * <code>string packageName = 4;</code>
       */
      public java.lang.String getPackageName() {
        return instance.getPackageName();
      }
      /**
       * <code>string packageName = 4;</code>
       */
      public com.google.protobuf.ByteString
          getPackageNameBytes() {
        return instance.getPackageNameBytes();
      }
      /**
       * <code>string packageName = 4;</code>
       */
      public Builder setPackageName(
          java.lang.String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
      }
      /**
       * <code>string packageName = 4;</code>
       */
      public Builder clearPackageName() {
        copyOnWrite();
        instance.clearPackageName();
        return this;
      }
      /**
       * <code>string packageName = 4;</code>
       */
      public Builder setPackageNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPackageNameBytes(value);
        return this;
      }

      /**
       * <code>string brand = 5;</code>
       */
      public java.lang.String getBrand() {
        return instance.getBrand();
      }
      /**
       * <code>string brand = 5;</code>
       */
      public com.google.protobuf.ByteString
          getBrandBytes() {
        return instance.getBrandBytes();
      }
      /**
       * <code>string brand = 5;</code>
       */
      public Builder setBrand(
          java.lang.String value) {
        copyOnWrite();
        instance.setBrand(value);
        return this;
      }
      /**
       * <code>string brand = 5;</code>
       */
      public Builder clearBrand() {
        copyOnWrite();
        instance.clearBrand();
        return this;
      }
      /**
       * <code>string brand = 5;</code>
       */
      public Builder setBrandBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBrandBytes(value);
        return this;
      }

      /**
       * <code>string model = 6;</code>
       */
      public java.lang.String getModel() {
        return instance.getModel();
      }
      /**
       * <code>string model = 6;</code>
       */
      public com.google.protobuf.ByteString
          getModelBytes() {
        return instance.getModelBytes();
      }
      /**
       * <code>string model = 6;</code>
       */
      public Builder setModel(
          java.lang.String value) {
        copyOnWrite();
        instance.setModel(value);
        return this;
      }
      /**
       * <code>string model = 6;</code>
       */
      public Builder clearModel() {
        copyOnWrite();
        instance.clearModel();
        return this;
      }
      /**
       * <code>string model = 6;</code>
       */
      public Builder setModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setModelBytes(value);
        return this;
      }

      /**
       * <code>string system = 7;</code>
       */
      public java.lang.String getSystem() {
        return instance.getSystem();
      }
      /**
       * <code>string system = 7;</code>
       */
      public com.google.protobuf.ByteString
          getSystemBytes() {
        return instance.getSystemBytes();
      }
      /**
       * <code>string system = 7;</code>
       */
      public Builder setSystem(
          java.lang.String value) {
        copyOnWrite();
        instance.setSystem(value);
        return this;
      }
      /**
       * <code>string system = 7;</code>
       */
      public Builder clearSystem() {
        copyOnWrite();
        instance.clearSystem();
        return this;
      }
      /**
       * <code>string system = 7;</code>
       */
      public Builder setSystemBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSystemBytes(value);
        return this;
      }

      /**
       * <code>string systemVersion = 8;</code>
       */
      public java.lang.String getSystemVersion() {
        return instance.getSystemVersion();
      }
      /**
       * <code>string systemVersion = 8;</code>
       */
      public com.google.protobuf.ByteString
          getSystemVersionBytes() {
        return instance.getSystemVersionBytes();
      }
      /**
       * <code>string systemVersion = 8;</code>
       */
      public Builder setSystemVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setSystemVersion(value);
        return this;
      }
      /**
       * <code>string systemVersion = 8;</code>
       */
      public Builder clearSystemVersion() {
        copyOnWrite();
        instance.clearSystemVersion();
        return this;
      }
      /**
       * <code>string systemVersion = 8;</code>
       */
      public Builder setSystemVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSystemVersionBytes(value);
        return this;
      }

      /**
       * <code>int32 timestamp = 13;</code>
       */
      public int getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>int32 timestamp = 13;</code>
       */
      public Builder setTimestamp(int value) {
        // The same rule as setBuildNum applies: 0 is indistinguishable from clearTimestamp once
        // the message is encoded.
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <code>int32 timestamp = 13;</code>
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>bytes data = 14;</code>
       */
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>bytes data = 14;</code>
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        // Stores the caller's ByteString without copying. Because a ByteString cannot change, the
        // caller can do nothing to it later that would alter this message.
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>bytes data = 14;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * <code>string cacheKey = 15;</code>
       */
      public java.lang.String getCacheKey() {
        return instance.getCacheKey();
      }
      /**
       * <code>string cacheKey = 15;</code>
       */
      public com.google.protobuf.ByteString
          getCacheKeyBytes() {
        return instance.getCacheKeyBytes();
      }
      /**
       * <code>string cacheKey = 15;</code>
       */
      public Builder setCacheKey(
          java.lang.String value) {
        copyOnWrite();
        instance.setCacheKey(value);
        return this;
      }
      /**
       * <code>string cacheKey = 15;</code>
       */
      public Builder clearCacheKey() {
        copyOnWrite();
        instance.clearCacheKey();
        return this;
      }
      /**
       * <code>string cacheKey = 15;</code>
       */
      public Builder setCacheKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCacheKeyBytes(value);
        return this;
      }

      /**
       * <code>string imei = 50;</code>
       */
      public java.lang.String getImei() {
        return instance.getImei();
      }
      /**
       * <code>string imei = 50;</code>
       */
      public com.google.protobuf.ByteString
          getImeiBytes() {
        return instance.getImeiBytes();
      }
      /**
       * <code>string imei = 50;</code>
       */
      public Builder setImei(
          java.lang.String value) {
        // Like every string setter here, this copies first and then delegates to the message's
        // private setter, which refuses null.
        copyOnWrite();
        instance.setImei(value);
        return this;
      }
      /**
       * <code>string imei = 50;</code>
       */
      public Builder clearImei() {
        copyOnWrite();
        instance.clearImei();
        return this;
      }
      /**
       * <code>string imei = 50;</code>
       */
      public Builder setImeiBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setImeiBytes(value);
        return this;
      }

      /**
       * <code>string mac = 51;</code>
       */
      public java.lang.String getMac() {
        return instance.getMac();
      }
      /**
       * <code>string mac = 51;</code>
       */
      public com.google.protobuf.ByteString
          getMacBytes() {
        return instance.getMacBytes();
      }
      /**
       * <code>string mac = 51;</code>
       */
      public Builder setMac(
          java.lang.String value) {
        copyOnWrite();
        instance.setMac(value);
        return this;
      }
      /**
       * <code>string mac = 51;</code>
       */
      public Builder clearMac() {
        copyOnWrite();
        instance.clearMac();
        return this;
      }
      /**
       * <code>string mac = 51;</code>
       */
      public Builder setMacBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMacBytes(value);
        return this;
      }

      /**
       * <code>string bmac = 52;</code>
       */
      public java.lang.String getBmac() {
        return instance.getBmac();
      }
      /**
       * <code>string bmac = 52;</code>
       */
      public com.google.protobuf.ByteString
          getBmacBytes() {
        return instance.getBmacBytes();
      }
      /**
       * <code>string bmac = 52;</code>
       */
      public Builder setBmac(
          java.lang.String value) {
        copyOnWrite();
        instance.setBmac(value);
        return this;
      }
      /**
       * <code>string bmac = 52;</code>
       */
      public Builder clearBmac() {
        copyOnWrite();
        instance.clearBmac();
        return this;
      }
      /**
       * <code>string bmac = 52;</code>
       */
      public Builder setBmacBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBmacBytes(value);
        return this;
      }

      /**
       * <code>string phone = 53;</code>
       */
      public java.lang.String getPhone() {
        return instance.getPhone();
      }
      /**
       * <code>string phone = 53;</code>
       */
      public com.google.protobuf.ByteString
          getPhoneBytes() {
        return instance.getPhoneBytes();
      }
      /**
       * <code>string phone = 53;</code>
       */
      public Builder setPhone(
          java.lang.String value) {
        copyOnWrite();
        instance.setPhone(value);
        return this;
      }
      /**
       * <code>string phone = 53;</code>
       */
      public Builder clearPhone() {
        copyOnWrite();
        instance.clearPhone();
        return this;
      }
      /**
       * <code>string phone = 53;</code>
       */
      public Builder setPhoneBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPhoneBytes(value);
        return this;
      }

      /**
       * <code>string simNum = 54;</code>
       */
      public java.lang.String getSimNum() {
        return instance.getSimNum();
      }
      /**
       * <code>string simNum = 54;</code>
       */
      public com.google.protobuf.ByteString
          getSimNumBytes() {
        return instance.getSimNumBytes();
      }
      /**
       * <code>string simNum = 54;</code>
       */
      public Builder setSimNum(
          java.lang.String value) {
        copyOnWrite();
        instance.setSimNum(value);
        return this;
      }
      /**
       * <code>string simNum = 54;</code>
       */
      public Builder clearSimNum() {
        copyOnWrite();
        instance.clearSimNum();
        return this;
      }
      /**
       * <code>string simNum = 54;</code>
       */
      public Builder setSimNumBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSimNumBytes(value);
        return this;
      }

      /**
       * <code>string guid = 55;</code>
       */
      public java.lang.String getGuid() {
        return instance.getGuid();
      }
      /**
       * <code>string guid = 55;</code>
       */
      public com.google.protobuf.ByteString
          getGuidBytes() {
        return instance.getGuidBytes();
      }
      /**
       * <code>string guid = 55;</code>
       */
      public Builder setGuid(
          java.lang.String value) {
        copyOnWrite();
        instance.setGuid(value);
        return this;
      }
      /**
       * <code>string guid = 55;</code>
       */
      public Builder clearGuid() {
        copyOnWrite();
        instance.clearGuid();
        return this;
      }
      /**
       * <code>string guid = 55;</code>
       */
      public Builder setGuidBytes(
          com.google.protobuf.ByteString value) {
        // The UTF-8 check runs inside instance.setGuidBytes, after the copy.
        copyOnWrite();
        instance.setGuidBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:BaseParams)
    }

    /**
     * Single entry point through which the lite runtime base class asks this type for instances,
     * builders, merging, parsing and its parser. Each case answers one MethodToInvoke value; any
     * other value reaches the UnsupportedOperationException at the end.
     */
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Gives an instance with every field at its default. Parsing and builders start from
          // instances made here, never from DEFAULT_INSTANCE itself.
          return new BaseParams();
        }
        case IS_INITIALIZED: {
          // The base class treats any non-null result as initialized. This message has no required
          // fields, so nothing is checked and the answer is always yes.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There is nothing to freeze: the fields are Strings, ints and a ByteString, none of
          // which can change in place, and there are no list or map fields.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Combines this message with other field by field, writing the results into this instance.
        // When merging, the visitor keeps other's value wherever other's field is non-default. So
        // merging an other whose guid is "" leaves this guid unchanged, while a non-empty
        // other.guid replaces it.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BaseParams other = (BaseParams) arg1;
          deviceId_ = visitor.visitString(!deviceId_.isEmpty(),          deviceId_,          !other.deviceId_.isEmpty(),          other.deviceId_);
          version_ = visitor.visitString(!version_.isEmpty(),          version_,          !other.version_.isEmpty(),          other.version_);
          // Presence of an int means non-zero, so merging an other whose buildNum is 0 cannot
          // reset a non-zero value. To reset it, use clearBuildNum.
          buildNum_ = visitor.visitInt(buildNum_ != 0,          buildNum_,          other.buildNum_ != 0,          other.buildNum_);
          packageName_ = visitor.visitString(!packageName_.isEmpty(),          packageName_,          !other.packageName_.isEmpty(),          other.packageName_);
          brand_ = visitor.visitString(!brand_.isEmpty(),          brand_,          !other.brand_.isEmpty(),          other.brand_);
          model_ = visitor.visitString(!model_.isEmpty(),          model_,          !other.model_.isEmpty(),          other.model_);
          system_ = visitor.visitString(!system_.isEmpty(),          system_,          !other.system_.isEmpty(),          other.system_);
          systemVersion_ = visitor.visitString(!systemVersion_.isEmpty(),          systemVersion_,          !other.systemVersion_.isEmpty(),          other.systemVersion_);
          timestamp_ = visitor.visitInt(timestamp_ != 0,          timestamp_,          other.timestamp_ != 0,          other.timestamp_);
          data_ = visitor.visitByteString(data_ != com.google.protobuf.ByteString.EMPTY,          data_,          other.data_ != com.google.protobuf.ByteString.EMPTY,          other.data_);
          cacheKey_ = visitor.visitString(!cacheKey_.isEmpty(),          cacheKey_,          !other.cacheKey_.isEmpty(),          other.cacheKey_);
          imei_ = visitor.visitString(!imei_.isEmpty(),          imei_,          !other.imei_.isEmpty(),          other.imei_);
          mac_ = visitor.visitString(!mac_.isEmpty(),          mac_,          !other.mac_.isEmpty(),          other.mac_);
          bmac_ = visitor.visitString(!bmac_.isEmpty(),          bmac_,          !other.bmac_.isEmpty(),          other.bmac_);
          phone_ = visitor.visitString(!phone_.isEmpty(),          phone_,          !other.phone_.isEmpty(),          other.phone_);
          simNum_ = visitor.visitString(!simNum_.isEmpty(),          simNum_,          !other.simNum_.isEmpty(),          other.simNum_);
          guid_ = visitor.visitString(!guid_.isEmpty(),          guid_,          !other.guid_.isEmpty(),          other.guid_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          // Returns this instance, which now holds the combined values.
          return this;
        }
        // Reads tags until tag 0 or an end-group tag and stores each field it recognizes. A field
        // that appears twice in the input overwrites the earlier value, so the last occurrence
        // wins.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 once the input is used up, which the first case turns into the
              // end of the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognized tags are skipped and not stored, so they are lost if the message
                  // is written again. skipField returns false for an end-group tag, which also
                  // stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 = (1 << 3) | 2: field deviceId, length-delimited.
                case 10: {
                  // Invalid UTF-8 here throws InvalidProtocolBufferException, which the catch
                  // below wraps; the fields read up to that point stay in this instance.
                  String s = input.readStringRequireUtf8();

                  deviceId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  version_ = s;
                  break;
                }
                // 24 = (3 << 3) | 0: buildNum as a varint. A buildNum sent with another wire type,
                // such as tag 26, does not match and is skipped by the default branch.
                case 24: {

                  // readInt32 reads a varint and keeps its low 32 bits, so both the ten-byte
                  // negative form and the short positive form decode to an int.
                  buildNum_ = input.readInt32();
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  packageName_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  brand_ = s;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  model_ = s;
                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  system_ = s;
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  systemVersion_ = s;
                  break;
                }
                // 104 = (13 << 3) | 0: timestamp as a varint.
                case 104: {

                  timestamp_ = input.readInt32();
                  break;
                }
                // 114 = (14 << 3) | 2: the length-prefixed data payload, read without any UTF-8
                // check.
                case 114: {

                  data_ = input.readBytes();
                  break;
                }
                // 122 = (15 << 3) | 2: cacheKey, the last field with a one-byte tag.
                case 122: {
                  String s = input.readStringRequireUtf8();

                  cacheKey_ = s;
                  break;
                }
                // 402 = (50 << 3) | 2. The cases that follow step by 8 for each field number, up
                // to 442 = (55 << 3) | 2 for guid.
                case 402: {
                  String s = input.readStringRequireUtf8();

                  imei_ = s;
                  break;
                }
                case 410: {
                  String s = input.readStringRequireUtf8();

                  mac_ = s;
                  break;
                }
                case 418: {
                  String s = input.readStringRequireUtf8();

                  bmac_ = s;
                  break;
                }
                case 426: {
                  String s = input.readStringRequireUtf8();

                  phone_ = s;
                  break;
                }
                case 434: {
                  String s = input.readStringRequireUtf8();

                  simNum_ = s;
                  break;
                }
                case 442: {
                  String s = input.readStringRequireUtf8();

                  guid_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped in RuntimeException because dynamicMethod declares no checked exceptions.
            // setUnfinishedMessage attaches this partly filled instance, so whoever handles the
            // error can see the fields read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Any other I/O failure is turned into an InvalidProtocolBufferException with the same
            // message, so callers handle only one kind of parse error.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own. When its loop ends, control falls into this
        // case and returns DEFAULT_INSTANCE, while the parsed values stay in the instance that ran
        // the loop.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER field: the first caller creates the
          // parser while holding the class lock, and later callers read it without locking. The
          // volatile field ensures they see a fully built parser.
          if (PARSER == null) {    synchronized (BaseParams.class) {
              if (PARSER == null) {
                // The parser uses DEFAULT_INSTANCE as its template, just as the static parseFrom
                // overloads do.
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached by any MethodToInvoke value that has no case above.
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:BaseParams)
    private static final BaseParams DEFAULT_INSTANCE;
    static {
      // Built with the private constructor, so every field is "" , empty or 0. makeImmutable
      // freezes it before any builder, parser or clear method reads it.
      DEFAULT_INSTANCE = new BaseParams();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same shared, frozen instance on every call. It also serves as the empty value
     * that the clear methods restore.
     */
    public static BaseParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request creates it.
     */
    private static volatile com.google.protobuf.Parser<BaseParams> PARSER;

    /**
     * getParserForType asks dynamicMethod for GET_PARSER, which creates the shared parser on first
     * use.
     */
    public static com.google.protobuf.Parser<BaseParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by BaseResponse and its Builder; the Bytes getters return the UTF-8
   * encoding of the matching strings.
   */
  public static abstract interface BaseResponseOrBuilder
      extends MessageLiteOrBuilder {
    
    /**
     * <code>int32 code = 1;</code>
     */
    int getCode();

    /**
     * <code>string message = 2;</code>
     */
    java.lang.String getMessage();
    /**
     * <code>string message = 2;</code>
     */
    com.google.protobuf.ByteString
        getMessageBytes();

    /**
     * <code>bytes data = 3;</code>
     */
    com.google.protobuf.ByteString getData();

    /**
     * <code>string cacheKey = 4;</code>
     */
    java.lang.String getCacheKey();
    /**
     * <code>string cacheKey = 4;</code>
     */
    com.google.protobuf.ByteString
        getCacheKeyBytes();
  }
  /**
   * Protobuf type {@code BaseResponse}
   */
  public  static final class BaseResponse extends
      com.google.protobuf.GeneratedMessageLite<
          BaseResponse, BaseResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:BaseResponse)
      BaseResponseOrBuilder {
    /**
     * The same non-null rule as BaseParams applies: strings start as "" and data as EMPTY, and
     * code_ keeps the int default of 0.
     */
    private BaseResponse() {
      message_ = "";
      data_ = com.google.protobuf.ByteString.EMPTY;
      cacheKey_ = "";
    }
    /**
     * Tag (1 << 3) | 0 = 8. Field numbers 1 to 4 here have different meanings from the same
     * numbers in BaseParams. Bytes written by one type parse as the other without error:
     * BaseParams version, tag 18, would land in message here.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <code>int32 code = 1;</code>
     */
    public int getCode() {
      return code_;
    }
    /**
     * <code>int32 code = 1;</code>
     */
    private void setCode(int value) {
      
      // Any int is accepted. A code of 0 is not written, so it reads back the same as an unset
      // code.
      code_ = value;
    }
    /**
     * <code>int32 code = 1;</code>
     */
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private java.lang.String message_;
    /**
     * <code>string message = 2;</code>
     */
    public java.lang.String getMessage() {
      return message_;
    }
    /**
     * <code>string message = 2;</code>
     */
    public com.google.protobuf.ByteString
        getMessageBytes() {
      // Encodes on every call; a non-ASCII message gives more bytes than chars.
      return com.google.protobuf.ByteString.copyFromUtf8(message_);
    }
    /**
     * <code>string message = 2;</code>
     */
    private void setMessage(
        java.lang.String value) {
      // Null is refused because writeTo and getSerializedSize call isEmpty on message_; use "" to
      // unset the field.
      if (value == null) {
    throw new NullPointerException();
  }
  
      message_ = value;
    }
    /**
     * <code>string message = 2;</code>
     */
    private void clearMessage() {
      
      message_ = getDefaultInstance().getMessage();
    }
    /**
     * <code>string message = 2;</code>
     */
    private void setMessageBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for bytes that are not valid UTF-8, so message_ never holds
  // text the parser would refuse.
  checkByteStringIsUtf8(value);
      
      message_ = value.toStringUtf8();
    }

    public static final int DATA_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString data_;
    /**
     * <code>bytes data = 3;</code>
     */
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    private void setData(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Stores the immutable ByteString as given, and makes no content check.
      data_ = value;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    private void clearData() {
      
      // Restores ByteString.EMPTY from the default instance, so writeTo skips field 3.
      data_ = getDefaultInstance().getData();
    }

    public static final int CACHEKEY_FIELD_NUMBER = 4;
    private java.lang.String cacheKey_;
    /**
     * <code>string cacheKey = 4;</code>
     */
    public java.lang.String getCacheKey() {
      return cacheKey_;
    }
    /**
     * <code>string cacheKey = 4;</code>
     */
    public com.google.protobuf.ByteString
        getCacheKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cacheKey_);
    }
    /**
     * <code>string cacheKey = 4;</code>
     */
    private void setCacheKey(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      cacheKey_ = value;
    }
    /**
     * <code>string cacheKey = 4;</code>
     */
    private void clearCacheKey() {
      
      // Restores "" , after which cacheKey is omitted from the encoding.
      cacheKey_ = getDefaultInstance().getCacheKey();
    }
    /**
     * <code>string cacheKey = 4;</code>
     */
    private void setCacheKeyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      cacheKey_ = value.toStringUtf8();
    }

    /**
     * Follows the same rule as BaseParams.writeTo, writing non-default fields in number order. A
     * response with code 0 and everything else empty encodes to zero bytes and parses back as the
     * default instance's values.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (code_ != 0) {
        // A negative code costs ten varint bytes plus the tag; code 200 costs one tag byte and two
        // value bytes.
        output.writeInt32(1, code_);
      }
      if (!message_.isEmpty()) {
        output.writeString(2, getMessage());
      }
      if (!data_.isEmpty()) {
        output.writeBytes(3, data_);
      }
      if (!cacheKey_.isEmpty()) {
        output.writeString(4, getCacheKey());
      }
    }

    /**
     * Memoized in the same way as in BaseParams, with -1 meaning not computed. Example: code 200
     * and message "ok" give 1 + 2 = 3 bytes for field 1 plus 1 + 1 + 2 = 4 for field 2, for a
     * total of 7.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (code_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, code_);
      }
      if (!message_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getMessage());
      }
      if (!data_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, data_);
      }
      if (!cacheKey_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getCacheKey());
      }
      // Cached because writing and length-delimited output both ask for the size.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Like the BaseParams overloads, each one hands DEFAULT_INSTANCE to the library as a template
     * and throws InvalidProtocolBufferException on malformed input.
     */
    public static com.ralreza.update.proto.BaseProto.BaseResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ralreza.update.proto.BaseProto.BaseResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ralreza.update.proto.BaseProto.BaseResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ralreza.update.proto.BaseProto.BaseResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the whole stream as one response; use parseDelimitedFrom when several responses
     * share a stream.
     */
    public static com.ralreza.update.proto.BaseProto.BaseResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.BaseProto.BaseResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length first, then that many bytes. Returns null if the stream is already at
     * its end.
     */
    public static com.ralreza.update.proto.BaseProto.BaseResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.BaseProto.BaseResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ralreza.update.proto.BaseProto.BaseResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.BaseProto.BaseResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from all-default values; the first setter makes the builder's own copy through
     * copyOnWrite.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.ralreza.update.proto.BaseProto.BaseResponse prototype) {
      // Copies only the prototype's non-default fields onto the defaults, which yields a message
      // equal to the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code BaseResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ralreza.update.proto.BaseProto.BaseResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:BaseResponse)
        com.ralreza.update.proto.BaseProto.BaseResponseOrBuilder {
      // Construct using com.ralreza.update.proto.BaseProto.BaseResponse.newBuilder()
      private Builder() {
        // The base class keeps DEFAULT_INSTANCE as the template for the instance this builder
        // edits.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 code = 1;</code>
       */
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <code>int32 code = 1;</code>
       */
      public Builder setCode(int value) {
        // Copies before changing so a message already returned by build keeps its code and its
        // memoized size.
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>int32 code = 1;</code>
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>string message = 2;</code>
       */
      public java.lang.String getMessage() {
        return instance.getMessage();
      }
      /**
       * <code>string message = 2;</code>
       */
      public com.google.protobuf.ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * <code>string message = 2;</code>
       */
      public Builder setMessage(
          java.lang.String value) {
        // The message's private setter throws NullPointerException for null after the copy, and
        // leaves message_ unchanged.
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      /**
       * <code>string message = 2;</code>
       */
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * <code>string message = 2;</code>
       */
      public Builder setMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Invalid UTF-8 throws IllegalArgumentException from inside the message's setter.
        instance.setMessageBytes(value);
        return this;
      }

      /**
       * <code>bytes data = 3;</code>
       */
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>bytes data = 3;</code>
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Shares the caller's immutable ByteString rather than copying its bytes.
        instance.setData(value);
        return this;
      }
      /**
       * <code>bytes data = 3;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * <code>string cacheKey = 4;</code>
       */
      public java.lang.String getCacheKey() {
        return instance.getCacheKey();
      }
      /**
       * <code>string cacheKey = 4;</code>
       */
      public com.google.protobuf.ByteString
          getCacheKeyBytes() {
        return instance.getCacheKeyBytes();
      }
      /**
       * <code>string cacheKey = 4;</code>
       */
      public Builder setCacheKey(
          java.lang.String value) {
        copyOnWrite();
        instance.setCacheKey(value);
        return this;
      }
      /**
       * <code>string cacheKey = 4;</code>
       */
      public Builder clearCacheKey() {
        copyOnWrite();
        // Restores cacheKey to "" on the builder's own copy.
        instance.clearCacheKey();
        return this;
      }
      /**
       * <code>string cacheKey = 4;</code>
       */
      public Builder setCacheKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCacheKeyBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:BaseResponse)
    }

    /**
     * Same dispatch as in BaseParams: the lite base class asks for instances, builders, merging,
     * parsing and the parser, and any other request ends in UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BaseResponse();
        }
        case IS_INITIALIZED: {
          // Non-null means initialized; with no required fields, no check is needed.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing, because every field holds a value that cannot change in place.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          BaseResponse other = (BaseResponse) arg1;
          // An other.code of 0 counts as absent, so merging cannot overwrite a non-zero code with
          // 0; the same rule holds for the empty strings below.
          code_ = visitor.visitInt(code_ != 0,          code_,          other.code_ != 0,          other.code_);
          message_ = visitor.visitString(!message_.isEmpty(),          message_,          !other.message_.isEmpty(),          other.message_);
          data_ = visitor.visitByteString(data_ != com.google.protobuf.ByteString.EMPTY,          data_,          other.data_ != com.google.protobuf.ByteString.EMPTY,          other.data_);
          cacheKey_ = visitor.visitString(!cacheKey_.isEmpty(),          cacheKey_,          !other.cacheKey_.isEmpty(),          other.cacheKey_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          // Returns this instance with the combined values.
          return this;
        }
        // Reads tags until tag 0 or an end-group tag; a repeated field keeps its last value, and
        // unknown tags are skipped and dropped.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 8 = (1 << 3) | 0: code as a varint.
                case 8: {

                  code_ = input.readInt32();
                  break;
                }
                // 18 = (2 << 3) | 2: message, which must be valid UTF-8 or parsing fails.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  message_ = s;
                  break;
                }
                // 26 = (3 << 3) | 2: the raw data bytes.
                case 26: {

                  data_ = input.readBytes();
                  break;
                }
                // 34 = (4 << 3) | 2: cacheKey.
                case 34: {
                  String s = input.readStringRequireUtf8();

                  cacheKey_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the error is wrapped, with this
            // partly filled instance attached as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors become InvalidProtocolBufferException so callers see a single kind
            // of parse failure.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished MERGE_FROM_STREAM falls into this case and returns DEFAULT_INSTANCE; the
        // parsed values stay in the instance that ran the loop.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The same double-checked locking as BaseParams, with the lock on BaseResponse.class;
          // the volatile field publishes the finished parser to threads that skip the lock.
          if (PARSER == null) {    synchronized (BaseResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:BaseResponse)
    private static final BaseResponse DEFAULT_INSTANCE;
    static {
      // All defaults from the private constructor, frozen before anything else can reach it.
      DEFAULT_INSTANCE = new BaseResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the one shared instance that clear methods, builders and parsers all start from.
     */
    public static BaseResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BaseResponse> PARSER;

    /**
     * Goes through getParserForType and GET_PARSER, so the parser is created once and then reused.
     */
    public static com.google.protobuf.Parser<BaseResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Only the nested types are meant for use, so the holder itself cannot be instantiated.
   */
  private BaseProto() {}
  /**
   * The body is empty, so calling it leaves the registry unchanged; these messages declare no
   * extensions to add.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}

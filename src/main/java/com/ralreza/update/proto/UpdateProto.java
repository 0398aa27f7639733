/*
 * Defines two wire messages: GetUpdateInfoParams holds an appKey string and two int32 values, and
 * UpdateInfo holds a build number, six strings and two booleans. Each message keeps its fields in
 * private variables with public getters, and only its nested Builder changes them, by calling the
 * private setters after copyOnWrite. Encoding goes through writeTo and a cached getSerializedSize,
 * which both leave out any field at its default. Decoding goes through the static parseFrom
 * overloads, which give DEFAULT_INSTANCE to the library, and the library then calls dynamicMethod
 * to read tags into a fresh instance.
 */
package com.ralreza.update.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Outer holder only: its private constructor means it is never instantiated, and everything useful
 * lives in the nested message classes and their OrBuilder interfaces.
 */
public final class UpdateProto {
  private UpdateProto() {}
  /**
   * Has an empty body because neither message declares extensions, so callers can pass any
   * registry here without effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * A request message with three fields numbered 1, 6 and 7. Numbers 2 to 5 are not used, so a tag
   * for those fields arriving on the wire falls into the skip branch of the stream merge.
   */
  public  static final class GetUpdateInfoParams extends
      com.google.protobuf.GeneratedMessageLite<
          GetUpdateInfoParams, GetUpdateInfoParams.Builder> implements
      GetUpdateInfoParamsOrBuilder {
    /**
     * Starting appKey_ at the empty string keeps it non-null from construction onwards. writeTo,
     * getSerializedSize and the VISIT branch all call isEmpty on it without a null check.
     */
    private GetUpdateInfoParams() {
      appKey_ = "";
    }
    /**
     * These numbers must match the tags in writeTo and in the MERGE_FROM_STREAM switch: a tag is
     * the field number shifted left three bits, ORed with the wire type, so field 1 as a
     * length-delimited string becomes (1 << 3) | 2 = 10.
     */
    public static final int APPKEY_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor, the null-checking setters, clearAppKey and the stream reader
     * only ever store non-null strings.
     */
    private java.lang.String appKey_;
    /**
     * <code>string appKey = 1;</code>
     */
    public java.lang.String getAppKey() {
      return appKey_;
    }
    /**
     * <code>string appKey = 1;</code>
     */
    public com.google.protobuf.ByteString
        getAppKeyBytes() {
      // Encodes the string to UTF-8 on every call rather than keeping the bytes, so repeated calls
      // pay the encoding cost each time and return equal but separate ByteString values.
      return com.google.protobuf.ByteString.copyFromUtf8(appKey_);
    }
    /**
     * <code>string appKey = 1;</code>
     */
    private void setAppKey(
        java.lang.String value) {
      // Rejecting null here keeps the non-null rule that the encoders rely on; without it a null
      // would only surface later as a NullPointerException inside writeTo.
      if (value == null) {
    throw new NullPointerException();
  }
  
      appKey_ = value;
    }
    /**
     * <code>string appKey = 1;</code>
     */
    private void clearAppKey() {
      
      // The default instance's value is the empty string set by its constructor, so clearing makes
      // the field indistinguishable on the wire from one that was never set.
      appKey_ = getDefaultInstance().getAppKey();
    }
    /**
     * <code>string appKey = 1;</code>
     */
    private void setAppKeyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects byte strings that are not valid UTF-8 before decoding, so that a later getAppKeyBytes
  // round trip gives back the same bytes that were stored.
  checkByteStringIsUtf8(value);
      appKey_ = value.toStringUtf8();
    }

    public static final int UID_FIELD_NUMBER = 6;
    /**
     * Zero doubles as 'not set': writeTo omits a zero uid, so a receiver cannot tell an explicit 0
     * from an absent field.
     */
    private int uid_;
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>int32 uid = 6;</code>
     */
    public int getUid() {
      return uid_;
    }
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>int32 uid = 6;</code>
     */
    private void setUid(int value) {
      
      uid_ = value;
    }
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>int32 uid = 6;</code>
     */
    private void clearUid() {
      
      // Resets to 0, which is the same value the field holds after construction and the value
      // writeTo treats as absent.
      uid_ = 0;
    }

    public static final int SUBVER_FIELD_NUMBER = 7;
    /**
     * Like uid_, zero means absent on the wire; any nonzero value, negative ones included, gets
     * written.
     */
    private int subVer_;
    /**
     * <pre>
     * 子版本
     * </pre>
     *
     * <code>int32 subVer = 7;</code>
     */
    public int getSubVer() {
      return subVer_;
    }
    /**
     * <pre>
     * 子版本
     * </pre>
     *
     * <code>int32 subVer = 7;</code>
     */
    private void setSubVer(int value) {
      
      subVer_ = value;
    }
    /**
     * <pre>
     * 子版本
     * </pre>
     *
     * <code>int32 subVer = 7;</code>
     */
    private void clearSubVer() {
      
      subVer_ = 0;
    }

    /**
     * Writes the fields in ascending field-number order and skips each one at its default. For
     * appKey "abc", uid 300 and subVer 7 the output is tag 10 with length 3 and three bytes, tag
     * 48 with a two-byte varint, then tag 56 with one byte, ten bytes in all.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!appKey_.isEmpty()) {
        output.writeString(1, getAppKey());
      }
      if (uid_ != 0) {
        // A negative uid is sign-extended to a 64-bit varint, so for example -1 costs ten value
        // bytes plus one tag byte, eleven in all, while 300 costs three.
        output.writeInt32(6, uid_);
      }
      if (subVer_ != 0) {
        output.writeInt32(7, subVer_);
      }
    }

    /**
     * The size is cached in the library's memoizedSerializedSize, where -1 means not yet computed.
     * The conditions below must mirror writeTo exactly, or the declared length of a delimited or
     * nested write would not match the bytes written.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!appKey_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAppKey());
      }
      if (uid_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, uid_);
      }
      if (subVer_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, subVer_);
      }
      // Storing the size is only sound because the fields no longer change once the message leaves
      // its builder; the builder's setters go through copyOnWrite first.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as a template. The library uses it to make
     * a new mutable instance and fill it through MERGE_FROM_STREAM, and throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes as one message, which lets several
     * messages share one stream; at a clean end of stream the library returns null instead of a
     * message.
     */
    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The builder starts from DEFAULT_INSTANCE, so an unchanged builder builds a message with an
     * empty appKey and zero uid and subVer.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams prototype) {
      // Merging the prototype into a default-based builder copies each of its non-default fields;
      // fields at their default stay at the default, which for these fields gives the same values.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a private instance of the message, and every setter changes that instance in place,
     * which is why each one calls copyOnWrite first.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams, Builder> implements
        com.ralreza.update.proto.UpdateProto.GetUpdateInfoParamsOrBuilder {
      // Construct using com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams.newBuilder()
      private Builder() {
        // Seeds the builder with the frozen default instance; the first copyOnWrite replaces it
        // with a mutable copy before any field is written.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string appKey = 1;</code>
       */
      public java.lang.String getAppKey() {
        // Reads straight from the wrapped instance without copying, so getters on a builder show
        // every change made so far.
        return instance.getAppKey();
      }
      /**
       * <code>string appKey = 1;</code>
       */
      public com.google.protobuf.ByteString
          getAppKeyBytes() {
        return instance.getAppKeyBytes();
      }
      /**
       * <code>string appKey = 1;</code>
       */
      public Builder setAppKey(
          java.lang.String value) {
        // copyOnWrite must come before the private setter so that a message already returned from
        // this builder, or the shared default, is not changed afterwards; the null check in the
        // setter then throws before anything is stored.
        copyOnWrite();
        instance.setAppKey(value);
        return this;
      }
      /**
       * <code>string appKey = 1;</code>
       */
      public Builder clearAppKey() {
        copyOnWrite();
        instance.clearAppKey();
        return this;
      }
      /**
       * <code>string appKey = 1;</code>
       */
      public Builder setAppKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Passes the bytes on to the instance, which throws on null or on invalid UTF-8 after
        // copyOnWrite has already run, leaving the field unchanged.
        instance.setAppKeyBytes(value);
        return this;
      }

      /**
       * <pre>
       * 用户ID
       * </pre>
       *
       * <code>int32 uid = 6;</code>
       */
      public int getUid() {
        return instance.getUid();
      }
      /**
       * <pre>
       * 用户ID
       * </pre>
       *
       * <code>int32 uid = 6;</code>
       */
      public Builder setUid(int value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <pre>
       * 用户ID
       * </pre>
       *
       * <code>int32 uid = 6;</code>
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      /**
       * <pre>
       * 子版本
       * </pre>
       *
       * <code>int32 subVer = 7;</code>
       */
      public int getSubVer() {
        return instance.getSubVer();
      }
      /**
       * <pre>
       * 子版本
       * </pre>
       *
       * <code>int32 subVer = 7;</code>
       */
      public Builder setSubVer(int value) {
        copyOnWrite();
        instance.setSubVer(value);
        return this;
      }
      /**
       * <pre>
       * 子版本
       * </pre>
       *
       * <code>int32 subVer = 7;</code>
       */
      public Builder clearSubVer() {
        copyOnWrite();
        instance.clearSubVer();
        return this;
      }
    }
    /**
     * The single entry point the lite runtime uses for creating, freezing, visiting, parsing and
     * locating the parser for this type; arg0 and arg1 mean different things in each branch.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Builds an empty mutable instance, which is the starting point for both parsing and
          // copyOnWrite.
          return new com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams();
        }
        case IS_INITIALIZED: {
          // Returning the non-null default instance here signals an initialized message; with no
          // required fields, no instance can fail this check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There is nothing to freeze, since the message holds no lists or nested messages;
          // returning null just ends the request.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Applies the visitor to each field pair, passing whether each side is non-default.
          // During a merge, a non-default value in other replaces this one, while a default in
          // other leaves this value in place; the same branch also serves equality checks.
          Visitor visitor = (Visitor) arg0;
          com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams other = (com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams) arg1;
          appKey_ = visitor.visitString(!appKey_.isEmpty(), appKey_,
              !other.appKey_.isEmpty(), other.appKey_);
          uid_ = visitor.visitInt(uid_ != 0, uid_,
              other.uid_ != 0, other.uid_);
          subVer_ = visitor.visitInt(subVer_ != 0, subVer_,
              other.subVer_ != 0, other.subVer_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Reads tags until the input ends. A repeated field number overwrites the earlier value,
        // so the last occurrence wins, and the extension registry is not consulted because no
        // extensions exist.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of the input, which the first case below turns into
              // the end of the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown or mistyped tags are skipped and dropped. skipField returns false on
                  // an end-group tag, which also ends the loop instead of reading past it.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2. Decoding rejects invalid UTF-8 with an
                // exception, matching the check in setAppKeyBytes.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  appKey_ = s;
                  break;
                }
                // Tag 48 is (6 << 3) | 0, field 6 as a varint; the same field number sent with any
                // other wire type gets a different tag and goes to the skip branch.
                case 48: {

                  uid_ = input.readInt32();
                  break;
                }
                // Tag 56 is (7 << 3) | 0, field 7 as a varint, read as int32, so a larger varint
                // is cut to its low 32 bits.
                case 56: {

                  subVer_ = input.readInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the failure is wrapped in a
            // RuntimeException with the partly filled message attached; the library's parse
            // helpers take it out again, so a parseFrom caller sees
            // InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O failures are turned into InvalidProtocolBufferException first, so callers
            // see one exception type for both bad bytes and a failing stream.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached directly and also by falling out of MERGE_FROM_STREAM once its loop ends, so a
        // finished stream merge returns DEFAULT_INSTANCE; the parsed data stays in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER field makes the unlocked first read safe,
          // and the second check inside the lock stops two threads from each creating a parser.
          if (PARSER == null) {    synchronized (com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
    }
    // Reached for any request not handled above, since every handled case returns or falls through
    // to a return.
    throw new UnsupportedOperationException();
  }


    private static final com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GetUpdateInfoParams();
      // Freezing happens in the static block, before any other code can reach the instance, so
      // every builder and parser starts from a default that no one can change.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.ralreza.update.proto.UpdateProto.GetUpdateInfoParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by the GET_PARSER branch rather than here, and shared by every caller after
     * that.
     */
    private static volatile com.google.protobuf.Parser<GetUpdateInfoParams> PARSER;

    public static com.google.protobuf.Parser<GetUpdateInfoParams> parser() {
      // Goes through the default instance so the parser comes from the lazy GET_PARSER branch.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Lists the read methods shared by the message and its builder, so code that only reads can
   * accept either one.
   */
  public interface GetUpdateInfoParamsOrBuilder extends MessageLiteOrBuilder {
    String getAppKey();

    ByteString getAppKeyBytes();

    int getSubVer();

    int getUid();
  }

  /**
   * A response message with nine fields numbered 1 to 9. Its dynamicMethod follows the same
   * pattern as GetUpdateInfoParams, with the same tag rules, default-skipping and fall-through
   * after a stream merge.
   */
  public  static final class UpdateInfo extends
      com.google.protobuf.GeneratedMessageLite<
          UpdateInfo, UpdateInfo.Builder> implements
      UpdateInfoOrBuilder {
    /**
     * All six string fields start as empty strings so that the isEmpty checks in writeTo,
     * getSerializedSize and VISIT never meet null.
     */
    private UpdateInfo() {
      title_ = "";
      content_ = "";
      packURL_ = "";
      packMD5_ = "";
      jumpsPackName_ = "";
      entryClsName_ = "";
    }
    public static final int BUILDNUM_FIELD_NUMBER = 1;
    /**
     * Zero is treated as absent on the wire, so an update numbered 0 is sent as an empty field and
     * decodes to 0 again.
     */
    private int buildNum_;
    /**
     * <pre>
     * 更新版本号
     * </pre>
     *
     * <code>int32 buildNum = 1;</code>
     */
    public int getBuildNum() {
      return buildNum_;
    }
    /**
     * <pre>
     * 更新版本号
     * </pre>
     *
     * <code>int32 buildNum = 1;</code>
     */
    private void setBuildNum(int value) {
      
      buildNum_ = value;
    }
    /**
     * <pre>
     * 更新版本号
     * </pre>
     *
     * <code>int32 buildNum = 1;</code>
     */
    private void clearBuildNum() {
      
      buildNum_ = 0;
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;
    /**
     * <pre>
     * 更新标题
     * </pre>
     *
     * <code>string title = 2;</code>
     */
    public java.lang.String getTitle() {
      return title_;
    }
    /**
     * <pre>
     * 更新标题
     * </pre>
     *
     * <code>string title = 2;</code>
     */
    public com.google.protobuf.ByteString
        getTitleBytes() {
      // Encodes to UTF-8 on each call; the same applies to the other Bytes getters of this
      // message.
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <pre>
     * 更新标题
     * </pre>
     *
     * <code>string title = 2;</code>
     */
    private void setTitle(
        java.lang.String value) {
      // Null is rejected for every string setter of this message, which keeps the non-null rule
      // that writeTo depends on.
      if (value == null) {
    throw new NullPointerException();
  }
  
      title_ = value;
    }
    /**
     * <pre>
     * 更新标题
     * </pre>
     *
     * <code>string title = 2;</code>
     */
    private void clearTitle() {
      
      // Resets to the empty string held by the default instance; the other clear methods for
      // strings work the same way.
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <pre>
     * 更新标题
     * </pre>
     *
     * <code>string title = 2;</code>
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is refused before decoding, in line with the stream reader, which also requires
  // valid UTF-8 for these fields.
  checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
    }

    public static final int CONTENT_FIELD_NUMBER = 3;
    private java.lang.String content_;
    /**
     * <pre>
     * 更新内容
     * </pre>
     *
     * <code>string content = 3;</code>
     */
    public java.lang.String getContent() {
      return content_;
    }
    /**
     * <pre>
     * 更新内容
     * </pre>
     *
     * <code>string content = 3;</code>
     */
    public com.google.protobuf.ByteString
        getContentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }
    /**
     * <pre>
     * 更新内容
     * </pre>
     *
     * <code>string content = 3;</code>
     */
    private void setContent(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      content_ = value;
    }
    /**
     * <pre>
     * 更新内容
     * </pre>
     *
     * <code>string content = 3;</code>
     */
    private void clearContent() {
      
      content_ = getDefaultInstance().getContent();
    }
    /**
     * <pre>
     * 更新内容
     * </pre>
     *
     * <code>string content = 3;</code>
     */
    private void setContentBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      content_ = value.toStringUtf8();
    }

    public static final int PACKURL_FIELD_NUMBER = 4;
    private java.lang.String packURL_;
    /**
     * <pre>
     * 包地址
     * </pre>
     *
     * <code>string packURL = 4;</code>
     */
    public java.lang.String getPackURL() {
      return packURL_;
    }
    /**
     * <pre>
     * 包地址
     * </pre>
     *
     * <code>string packURL = 4;</code>
     */
    public com.google.protobuf.ByteString
        getPackURLBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(packURL_);
    }
    /**
     * <pre>
     * 包地址
     * </pre>
     *
     * <code>string packURL = 4;</code>
     */
    private void setPackURL(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      packURL_ = value;
    }
    /**
     * <pre>
     * 包地址
     * </pre>
     *
     * <code>string packURL = 4;</code>
     */
    private void clearPackURL() {
      
      packURL_ = getDefaultInstance().getPackURL();
    }
    /**
     * <pre>
     * 包地址
     * </pre>
     *
     * <code>string packURL = 4;</code>
     */
    private void setPackURLBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      packURL_ = value.toStringUtf8();
    }

    public static final int PACKMD5_FIELD_NUMBER = 5;
    private java.lang.String packMD5_;
    /**
     * <pre>
     * 包md5
     * </pre>
     *
     * <code>string packMD5 = 5;</code>
     */
    public java.lang.String getPackMD5() {
      return packMD5_;
    }
    /**
     * <pre>
     * 包md5
     * </pre>
     *
     * <code>string packMD5 = 5;</code>
     */
    public com.google.protobuf.ByteString
        getPackMD5Bytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(packMD5_);
    }
    /**
     * <pre>
     * 包md5
     * </pre>
     *
     * <code>string packMD5 = 5;</code>
     */
    private void setPackMD5(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      packMD5_ = value;
    }
    /**
     * <pre>
     * 包md5
     * </pre>
     *
     * <code>string packMD5 = 5;</code>
     */
    private void clearPackMD5() {
      
      packMD5_ = getDefaultInstance().getPackMD5();
    }
    /**
     * <pre>
     * 包md5
     * </pre>
     *
     * <code>string packMD5 = 5;</code>
     */
    private void setPackMD5Bytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      packMD5_ = value.toStringUtf8();
    }

    public static final int FORCE_FIELD_NUMBER = 6;
    /**
     * False is the default and is never written, so only true values appear on the wire, each as a
     * tag byte and one value byte.
     */
    private boolean force_;
    /**
     * <pre>
     * 是否强制更新
     * </pre>
     *
     * <code>bool force = 6;</code>
     */
    public boolean getForce() {
      return force_;
    }
    /**
     * <pre>
     * 是否强制更新
     * </pre>
     *
     * <code>bool force = 6;</code>
     */
    private void setForce(boolean value) {
      
      force_ = value;
    }
    /**
     * <pre>
     * 是否强制更新
     * </pre>
     *
     * <code>bool force = 6;</code>
     */
    private void clearForce() {
      
      force_ = false;
    }

    public static final int JSJUMPS_FIELD_NUMBER = 7;
    /**
     * Like force_, false means absent on the wire, and decoding a message without this field
     * leaves it false.
     */
    private boolean jsJumps_;
    /**
     * <pre>
     * 使用js跳店
     * </pre>
     *
     * <code>bool jsJumps = 7;</code>
     */
    public boolean getJsJumps() {
      return jsJumps_;
    }
    /**
     * <pre>
     * 使用js跳店
     * </pre>
     *
     * <code>bool jsJumps = 7;</code>
     */
    private void setJsJumps(boolean value) {
      
      jsJumps_ = value;
    }
    /**
     * <pre>
     * 使用js跳店
     * </pre>
     *
     * <code>bool jsJumps = 7;</code>
     */
    private void clearJsJumps() {
      
      jsJumps_ = false;
    }

    public static final int JUMPSPACKNAME_FIELD_NUMBER = 8;
    private java.lang.String jumpsPackName_;
    /**
     * <pre>
     * 跳转app包
     * </pre>
     *
     * <code>string jumpsPackName = 8;</code>
     */
    public java.lang.String getJumpsPackName() {
      return jumpsPackName_;
    }
    /**
     * <pre>
     * 跳转app包
     * </pre>
     *
     * <code>string jumpsPackName = 8;</code>
     */
    public com.google.protobuf.ByteString
        getJumpsPackNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(jumpsPackName_);
    }
    /**
     * <pre>
     * 跳转app包
     * </pre>
     *
     * <code>string jumpsPackName = 8;</code>
     */
    private void setJumpsPackName(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      jumpsPackName_ = value;
    }
    /**
     * <pre>
     * 跳转app包
     * </pre>
     *
     * <code>string jumpsPackName = 8;</code>
     */
    private void clearJumpsPackName() {
      
      jumpsPackName_ = getDefaultInstance().getJumpsPackName();
    }
    /**
     * <pre>
     * 跳转app包
     * </pre>
     *
     * <code>string jumpsPackName = 8;</code>
     */
    private void setJumpsPackNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      jumpsPackName_ = value.toStringUtf8();
    }

    public static final int ENTRYCLSNAME_FIELD_NUMBER = 9;
    private java.lang.String entryClsName_;
    /**
     * <pre>
     * 跳转app入口
     * </pre>
     *
     * <code>string entryClsName = 9;</code>
     */
    public java.lang.String getEntryClsName() {
      return entryClsName_;
    }
    /**
     * <pre>
     * 跳转app入口
     * </pre>
     *
     * <code>string entryClsName = 9;</code>
     */
    public com.google.protobuf.ByteString
        getEntryClsNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(entryClsName_);
    }
    /**
     * <pre>
     * 跳转app入口
     * </pre>
     *
     * <code>string entryClsName = 9;</code>
     */
    private void setEntryClsName(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      entryClsName_ = value;
    }
    /**
     * <pre>
     * 跳转app入口
     * </pre>
     *
     * <code>string entryClsName = 9;</code>
     */
    private void clearEntryClsName() {
      
      entryClsName_ = getDefaultInstance().getEntryClsName();
    }
    /**
     * <pre>
     * 跳转app入口
     * </pre>
     *
     * <code>string entryClsName = 9;</code>
     */
    private void setEntryClsNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      entryClsName_ = value.toStringUtf8();
    }

    /**
     * Fields are written in ascending number order and any default is skipped. For example,
     * buildNum 12, title "Hi" and force true with everything else at its default give 2 + 4 + 2 =
     * 8 bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (buildNum_ != 0) {
        output.writeInt32(1, buildNum_);
      }
      if (!title_.isEmpty()) {
        output.writeString(2, getTitle());
      }
      if (!content_.isEmpty()) {
        output.writeString(3, getContent());
      }
      if (!packURL_.isEmpty()) {
        output.writeString(4, getPackURL());
      }
      if (!packMD5_.isEmpty()) {
        output.writeString(5, getPackMD5());
      }
      // Comparing with false keeps the same skip-the-default shape as the other fields; only a
      // true value produces output.
      if (force_ != false) {
        output.writeBool(6, force_);
      }
      if (jsJumps_ != false) {
        output.writeBool(7, jsJumps_);
      }
      if (!jumpsPackName_.isEmpty()) {
        output.writeString(8, getJumpsPackName());
      }
      if (!entryClsName_.isEmpty()) {
        output.writeString(9, getEntryClsName());
      }
    }

    /**
     * Uses the same conditions as writeTo so that the cached total matches the bytes written. A
     * string over 127 UTF-8 bytes needs a two-byte length, so 200 bytes of content cost 1 + 2 +
     * 200 = 203.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (buildNum_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, buildNum_);
      }
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getTitle());
      }
      if (!content_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getContent());
      }
      if (!packURL_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getPackURL());
      }
      if (!packMD5_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getPackMD5());
      }
      if (force_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, force_);
      }
      if (jsJumps_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, jsJumps_);
      }
      if (!jumpsPackName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getJumpsPackName());
      }
      if (!entryClsName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getEntryClsName());
      }
      // Cached once and trusted from then on, which is only valid because a message's fields stay
      // fixed after it leaves its builder.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Like the request overloads, each one hands DEFAULT_INSTANCE to the library and returns a new
     * instance filled through MERGE_FROM_STREAM.
     */
    public static com.ralreza.update.proto.UpdateProto.UpdateInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ralreza.update.proto.UpdateProto.UpdateInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ralreza.update.proto.UpdateProto.UpdateInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ralreza.update.proto.UpdateProto.UpdateInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ralreza.update.proto.UpdateProto.UpdateInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.UpdateProto.UpdateInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message, so a stream can hold several in a row; a clean end of
     * stream gives null.
     */
    public static com.ralreza.update.proto.UpdateProto.UpdateInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.UpdateProto.UpdateInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ralreza.update.proto.UpdateProto.UpdateInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ralreza.update.proto.UpdateProto.UpdateInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builds a copy by merging the prototype's non-default fields onto a default-based builder.
     */
    public static Builder newBuilder(com.ralreza.update.proto.UpdateProto.UpdateInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each setter calls copyOnWrite before changing the wrapped instance, so messages this builder
     * has already built stay unchanged.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ralreza.update.proto.UpdateProto.UpdateInfo, Builder> implements
        com.ralreza.update.proto.UpdateProto.UpdateInfoOrBuilder {
      // Construct using com.ralreza.update.proto.UpdateProto.UpdateInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 更新版本号
       * </pre>
       *
       * <code>int32 buildNum = 1;</code>
       */
      public int getBuildNum() {
        return instance.getBuildNum();
      }
      /**
       * <pre>
       * 更新版本号
       * </pre>
       *
       * <code>int32 buildNum = 1;</code>
       */
      public Builder setBuildNum(int value) {
        // copyOnWrite must come first; calling the private setter directly would change an
        // instance that a built message may share.
        copyOnWrite();
        instance.setBuildNum(value);
        return this;
      }
      /**
       * <pre>
       * 更新版本号
       * </pre>
       *
       * <code>int32 buildNum = 1;</code>
       */
      public Builder clearBuildNum() {
        copyOnWrite();
        instance.clearBuildNum();
        return this;
      }

      /**
       * <pre>
       * 更新标题
       * </pre>
       *
       * <code>string title = 2;</code>
       */
      public java.lang.String getTitle() {
        return instance.getTitle();
      }
      /**
       * <pre>
       * 更新标题
       * </pre>
       *
       * <code>string title = 2;</code>
       */
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <pre>
       * 更新标题
       * </pre>
       *
       * <code>string title = 2;</code>
       */
      public Builder setTitle(
          java.lang.String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <pre>
       * 更新标题
       * </pre>
       *
       * <code>string title = 2;</code>
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <pre>
       * 更新标题
       * </pre>
       *
       * <code>string title = 2;</code>
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <pre>
       * 更新内容
       * </pre>
       *
       * <code>string content = 3;</code>
       */
      public java.lang.String getContent() {
        return instance.getContent();
      }
      /**
       * <pre>
       * 更新内容
       * </pre>
       *
       * <code>string content = 3;</code>
       */
      public com.google.protobuf.ByteString
          getContentBytes() {
        return instance.getContentBytes();
      }
      /**
       * <pre>
       * 更新内容
       * </pre>
       *
       * <code>string content = 3;</code>
       */
      public Builder setContent(
          java.lang.String value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      /**
       * <pre>
       * 更新内容
       * </pre>
       *
       * <code>string content = 3;</code>
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }
      /**
       * <pre>
       * 更新内容
       * </pre>
       *
       * <code>string content = 3;</code>
       */
      public Builder setContentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContentBytes(value);
        return this;
      }

      /**
       * <pre>
       * 包地址
       * </pre>
       *
       * <code>string packURL = 4;</code>
       */
      public java.lang.String getPackURL() {
        return instance.getPackURL();
      }
      /**
       * <pre>
       * 包地址
       * </pre>
       *
       * <code>string packURL = 4;</code>
       */
      public com.google.protobuf.ByteString
          getPackURLBytes() {
        return instance.getPackURLBytes();
      }
      /**
       * <pre>
       * 包地址
       * </pre>
       *
       * <code>string packURL = 4;</code>
       */
      public Builder setPackURL(
          java.lang.String value) {
        copyOnWrite();
        instance.setPackURL(value);
        return this;
      }
      /**
       * <pre>
       * 包地址
       * </pre>
       *
       * <code>string packURL = 4;</code>
       */
      public Builder clearPackURL() {
        copyOnWrite();
        instance.clearPackURL();
        return this;
      }
      /**
       * <pre>
       * 包地址
       * </pre>
       *
       * <code>string packURL = 4;</code>
       */
      public Builder setPackURLBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPackURLBytes(value);
        return this;
      }

      /**
       * <pre>
       * 包md5
       * </pre>
       *
       * <code>string packMD5 = 5;</code>
       */
      public java.lang.String getPackMD5() {
        return instance.getPackMD5();
      }
      /**
       * <pre>
       * 包md5
       * </pre>
       *
       * <code>string packMD5 = 5;</code>
       */
      public com.google.protobuf.ByteString
          getPackMD5Bytes() {
        return instance.getPackMD5Bytes();
      }
      /**
       * <pre>
       * 包md5
       * </pre>
       *
       * <code>string packMD5 = 5;</code>
       */
      public Builder setPackMD5(
          java.lang.String value) {
        copyOnWrite();
        instance.setPackMD5(value);
        return this;
      }
      /**
       * <pre>
       * 包md5
       * </pre>
       *
       * <code>string packMD5 = 5;</code>
       */
      public Builder clearPackMD5() {
        copyOnWrite();
        instance.clearPackMD5();
        return this;
      }
      /**
       * <pre>
       * 包md5
       * </pre>
       *
       * <code>string packMD5 = 5;</code>
       */
      public Builder setPackMD5Bytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPackMD5Bytes(value);
        return this;
      }

      /**
       * <pre>
       * 是否强制更新
       * </pre>
       *
       * <code>bool force = 6;</code>
       */
      public boolean getForce() {
        return instance.getForce();
      }
      /**
       * <pre>
       * 是否强制更新
       * </pre>
       *
       * <code>bool force = 6;</code>
       */
      public Builder setForce(boolean value) {
        copyOnWrite();
        instance.setForce(value);
        return this;
      }
      /**
       * <pre>
       * 是否强制更新
       * </pre>
       *
       * <code>bool force = 6;</code>
       */
      public Builder clearForce() {
        copyOnWrite();
        instance.clearForce();
        return this;
      }

      /**
       * <pre>
       * 使用js跳店
       * </pre>
       *
       * <code>bool jsJumps = 7;</code>
       */
      public boolean getJsJumps() {
        return instance.getJsJumps();
      }
      /**
       * <pre>
       * 使用js跳店
       * </pre>
       *
       * <code>bool jsJumps = 7;</code>
       */
      public Builder setJsJumps(boolean value) {
        copyOnWrite();
        instance.setJsJumps(value);
        return this;
      }
      /**
       * <pre>
       * 使用js跳店
       * </pre>
       *
       * <code>bool jsJumps = 7;</code>
       */
      public Builder clearJsJumps() {
        copyOnWrite();
        instance.clearJsJumps();
        return this;
      }

      /**
       * <pre>
       * 跳转app包
       * </pre>
       *
       * <code>string jumpsPackName = 8;</code>
       */
      public java.lang.String getJumpsPackName() {
        return instance.getJumpsPackName();
      }
      /**
       * <pre>
       * 跳转app包
       * </pre>
       *
       * <code>string jumpsPackName = 8;</code>
       */
      public com.google.protobuf.ByteString
          getJumpsPackNameBytes() {
        return instance.getJumpsPackNameBytes();
      }
      /**
       * <pre>
       * 跳转app包
       * </pre>
       *
       * <code>string jumpsPackName = 8;</code>
       */
      public Builder setJumpsPackName(
          java.lang.String value) {
        copyOnWrite();
        instance.setJumpsPackName(value);
        return this;
      }
      /**
       * <pre>
       * 跳转app包
       * </pre>
       *
       * <code>string jumpsPackName = 8;</code>
       */
      public Builder clearJumpsPackName() {
        copyOnWrite();
        instance.clearJumpsPackName();
        return this;
      }
      /**
       * <pre>
       * 跳转app包
       * </pre>
       *
       * <code>string jumpsPackName = 8;</code>
       */
      public Builder setJumpsPackNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setJumpsPackNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 跳转app入口
       * </pre>
       *
       * <code>string entryClsName = 9;</code>
       */
      public java.lang.String getEntryClsName() {
        return instance.getEntryClsName();
      }
      /**
       * <pre>
       * 跳转app入口
       * </pre>
       *
       * <code>string entryClsName = 9;</code>
       */
      public com.google.protobuf.ByteString
          getEntryClsNameBytes() {
        return instance.getEntryClsNameBytes();
      }
      /**
       * <pre>
       * 跳转app入口
       * </pre>
       *
       * <code>string entryClsName = 9;</code>
       */
      public Builder setEntryClsName(
          java.lang.String value) {
        copyOnWrite();
        instance.setEntryClsName(value);
        return this;
      }
      /**
       * <pre>
       * 跳转app入口
       * </pre>
       *
       * <code>string entryClsName = 9;</code>
       */
      public Builder clearEntryClsName() {
        copyOnWrite();
        instance.clearEntryClsName();
        return this;
      }
      /**
       * <pre>
       * 跳转app入口
       * </pre>
       *
       * <code>string entryClsName = 9;</code>
       */
      public Builder setEntryClsNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEntryClsNameBytes(value);
        return this;
      }
    }
    /**
     * Handles the same library requests as the request message, over nine fields.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ralreza.update.proto.UpdateProto.UpdateInfo();
        }
        // No required fields exist, so the non-null default is returned as the initialized signal.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Visits all nine fields with the same rule: during a merge, a non-default value in other
        // replaces this one, and a default in other leaves this value as it is.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.ralreza.update.proto.UpdateProto.UpdateInfo other = (com.ralreza.update.proto.UpdateProto.UpdateInfo) arg1;
          buildNum_ = visitor.visitInt(buildNum_ != 0, buildNum_,
              other.buildNum_ != 0, other.buildNum_);
          title_ = visitor.visitString(!title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
          content_ = visitor.visitString(!content_.isEmpty(), content_,
              !other.content_.isEmpty(), other.content_);
          packURL_ = visitor.visitString(!packURL_.isEmpty(), packURL_,
              !other.packURL_.isEmpty(), other.packURL_);
          packMD5_ = visitor.visitString(!packMD5_.isEmpty(), packMD5_,
              !other.packMD5_.isEmpty(), other.packMD5_);
          force_ = visitor.visitBoolean(force_ != false, force_,
              other.force_ != false, other.force_);
          jsJumps_ = visitor.visitBoolean(jsJumps_ != false, jsJumps_,
              other.jsJumps_ != false, other.jsJumps_);
          jumpsPackName_ = visitor.visitString(!jumpsPackName_.isEmpty(), jumpsPackName_,
              !other.jumpsPackName_.isEmpty(), other.jumpsPackName_);
          entryClsName_ = visitor.visitString(!entryClsName_.isEmpty(), entryClsName_,
              !other.entryClsName_.isEmpty(), other.entryClsName_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Tags are read until end of input. A duplicate field number overwrites the earlier value,
        // and unknown tags are skipped and dropped.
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
                // Tag 8 is (1 << 3) | 0, field 1 as a varint.
                case 8: {

                  buildNum_ = input.readInt32();
                  break;
                }
                // Tags 18, 26, 34 and 42 are fields 2 to 5 with wire type 2, each (n << 3) | 2,
                // and each string must be valid UTF-8.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  title_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  content_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  packURL_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  packMD5_ = s;
                  break;
                }
                // Tag 48 here means force, field 6, while in GetUpdateInfoParams the same tag
                // means uid, so bytes parsed as the wrong message type map onto unrelated fields
                // without any error. Any nonzero varint reads as true.
                case 48: {

                  force_ = input.readBool();
                  break;
                }
                case 56: {

                  jsJumps_ = input.readBool();
                  break;
                }
                // Tags 66 and 74 are (8 << 3) | 2 and (9 << 3) | 2, the two last string fields.
                case 66: {
                  String s = input.readStringRequireUtf8();

                  jumpsPackName_ = s;
                  break;
                }
                case 74: {
                  String s = input.readStringRequireUtf8();

                  entryClsName_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped as unchecked, with the partial message attached; the library's parse helpers
            // take it out again so callers see InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by falling out of MERGE_FROM_STREAM, which therefore returns
        // DEFAULT_INSTANCE while the decoded values stay in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the class, made safe by the volatile PARSER, so at most one
          // parser is stored.
          if (PARSER == null) {    synchronized (com.ralreza.update.proto.UpdateProto.UpdateInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<com.ralreza.update.proto.UpdateProto.UpdateInfo>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
    }
    throw new UnsupportedOperationException();
  }


    private static final com.ralreza.update.proto.UpdateProto.UpdateInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UpdateInfo();
      // Frozen before any other code can get it, so every builder and parser of this type starts
      // from a fixed, all-default template.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.ralreza.update.proto.UpdateProto.UpdateInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UpdateInfo> PARSER;

    /**
     * Delegates to the lazy GET_PARSER branch through the default instance.
     */
    public static com.google.protobuf.Parser<UpdateInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read methods shared by UpdateInfo and its Builder, so readers can take either without caring
   * whether it is still being built.
   */
  public interface UpdateInfoOrBuilder extends MessageLiteOrBuilder {
    int getBuildNum();

    String getContent();

    ByteString getContentBytes();

    String getEntryClsName();

    ByteString getEntryClsNameBytes();

    boolean getForce();

    boolean getJsJumps();

    String getJumpsPackName();

    ByteString getJumpsPackNameBytes();

    String getPackMD5();

    ByteString getPackMD5Bytes();

    String getPackURL();

    ByteString getPackURLBytes();

    String getTitle();

    ByteString getTitleBytes();
  }
}

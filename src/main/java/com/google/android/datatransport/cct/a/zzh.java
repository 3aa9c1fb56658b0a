/*
 * Protocol-buffer lite message with two optional fields: field 1 holds an enum number from the
 * nested zzb enum (UNKNOWN 0, ANDROID 4), and field 2 holds a nested
 * com.google.android.datatransport.cct.a.zzb message. A single immutable default instance is built
 * in the static block. New values are made through the zza builder, which copies on write before
 * setting either field. dynamicMethod answers the library's requests to create instances, merge
 * through a visitor, parse from a stream and lazily build one shared parser. getSerializedSize and
 * writeTo skip the same default-valued fields, so the cached size matches the bytes written.
 */
package com.google.android.datatransport.cct.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class zzh extends GeneratedMessageLite<zzh, zzh.zza> implements zzj {
    private static final zzh zza;
    /**
     * Created on first GET_PARSER request; volatile plus the synchronized re-check in
     * dynamicMethod make every thread see one parser instance.
     */
    private static volatile Parser<zzh> zzb_3;
    /**
     * Stores the raw enum number rather than a zzb constant, so numbers outside the enum still
     * round-trip through parse and write.
     */
    private int zzc;
    private com.google.android.datatransport.cct.a.zzb zzd;

    private zzh() {
    }

    public static zzh zzb() {
        return zza;
    }

    public static zza zzc() {
        return zza.toBuilder();
    }

    public static Parser<zzh> zzd() {
        return zza.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        GeneratedMessageLite.Builder builder;
        zzh result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new zzh();
            case IS_INITIALIZED:
                return zza;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new zza();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                zzh other = (zzh) arg1;
                // A field counts as present only when it is non-zero; the nested message is merged
                // by visitMessage rather than replaced.
                this.zzc = visitor.visitInt(this.zzc != 0, this.zzc, other.zzc != 0, other.zzc);
                this.zzd = visitor.visitMessage(this.zzd, other.zzd);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;

                while (true) {
                    while (done == 0) {
                        try {
                            // Tags encode field number shifted left three bits plus wire type:
                            // field 1 as varint gives 1<<3|0 = 8, field 2 length-delimited gives
                            // 2<<3|2 = 18.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 1, varint enum
                                if (tag == 8) {
                                    this.zzc = input.readEnum();
                                    continue;
                                }

                                // field 2, length-delimited message merged into any existing value
                                if (tag == 18) {
                                    if (this.zzd != null) {
                                        builder = (com.google.android.datatransport.cct.a.zzb.zza) this.zzd.toBuilder();
                                    } else {
                                        builder = null;
                                    }

                                    // A fresh nested message is parsed with that type's parser;
                                    // when an earlier value existed, its builder absorbs the fresh
                                    // one, so earlier fields that the later occurrence does not
                                    // set survive.
                                    this.zzd = input.readMessage(com.google.android.datatransport.cct.a.zzb.zzd(), registry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.zzd);
                                        this.zzd = (com.google.android.datatransport.cct.a.zzb) builder.buildPartial();
                                    }
                                    continue;
                                }

                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }

                            // Reached on tag 0, which marks end of input, or when skipField
                            // returns false for an end-group tag.
                            done = 1;
                        } catch (InvalidProtocolBufferException e) {
                            // Parse failures surface as RuntimeException carrying the partly
                            // filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }

                    // The stream has been merged into this instance; the switch hands back the
                    // default instance.
                    result = zza;

                    return result;
                }
            case GET_DEFAULT_INSTANCE:
                return zza;
            case GET_PARSER:
                if (zzb_3 == null) {
                    synchronized (zzh.class) {
                        if (zzb_3 == null) {
                            zzb_3 = new DefaultInstanceBasedParser<>(zza);
                        }
                    }
                }

                return zzb_3;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; once computed, the size is cached in memoizedSerializedSize
        // and returned on later calls.
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.zzc != zzb.UNKNOWN.getNumber()) {
                // Example: zzc = 4 with no nested message gives one tag byte plus one varint byte,
                // a total of 2.
                size = 0 + CodedOutputStream.computeEnumSize(1, this.zzc);
            }

            int total = size;
            if (this.zzd != null) {
                com.google.android.datatransport.cct.a.zzb current = this.zzd;
                com.google.android.datatransport.cct.a.zzb message = current;
                if (current == null) {
                    message = com.google.android.datatransport.cct.a.zzb.zzb();
                }

                total = size + CodedOutputStream.computeMessageSize(2, message);
            }

            this.memoizedSerializedSize = total;
            return total;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must use the same conditions as getSerializedSize so the written length equals the
        // computed size.
        if (this.zzc != zzb.UNKNOWN.getNumber()) {
            output.writeEnum(1, this.zzc);
        }

        if (this.zzd != null) {
            com.google.android.datatransport.cct.a.zzb current = this.zzd;
            com.google.android.datatransport.cct.a.zzb message = current;
            if (current == null) {
                message = com.google.android.datatransport.cct.a.zzb.zzb();
            }

            output.writeMessage(2, message);
        }

    }

    private void zza(zzb value) {
        if (value != null) {
            this.zzc = value.getNumber();
        } else {
            // A null value is rejected with NullPointerException.
            throw null;
        }
    }

    static {
        zzh instance = new zzh();
        zza = instance;
        instance.makeImmutable();
    }

    public static enum zzb implements Internal.EnumLite {
        UNKNOWN(0),
        ANDROID(4),
        /**
         * getNumber returns -1 for UNRECOGNIZED, and zza(int) maps no number to it.
         */
        UNRECOGNIZED(-1);

        private final int zzd;

        static {
            // Constructs a zzi when the enum class initializes; the instance is not kept.
            new zzi();
        }

        @Override
        public final int getNumber() {
            return zzd;
        }

        public static zzb zza(int number) {
            if (number != 0) {
                // Only 0 and 4 resolve; every other number, including -1, yields null.
                return number != 4 ? null : ANDROID;
            } else {
                return UNKNOWN;
            }
        }

        private zzb(int number) {
            this.zzd = number;
        }
    }

    public static final class zza extends GeneratedMessageLite.Builder<zzh, zza> implements zzj {
        private zza() {
            super(zzh.zza);
        }

        public zza zza(zzb value) {
            // copyOnWrite runs before the mutation so that a message already built from this
            // builder keeps its values.
            this.copyOnWrite();
            ((zzh) this.instance).zza(value);
            return this;
        }

        /**
         * Replaces any existing nested message instead of merging into it; null throws
         * NullPointerException.
         */
        public zza zza(com.google.android.datatransport.cct.a.zzb value) {
            this.copyOnWrite();
            if (value != null) {
                ((zzh) this.instance).zzd = value;
                return this;
            } else {
                throw null;
            }
        }
    }
}

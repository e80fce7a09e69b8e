package app.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class NameVersion extends GeneratedMessageLite<NameVersion, NameVersion.Builder> implements MessageLiteOrBuilder {
    private static final NameVersion DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<NameVersion> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 2;

    public static final class Builder extends GeneratedMessageLite.Builder<NameVersion, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(NameVersion.getDefaultInstance());
        }
    }

    static {
        NameVersion nameVersion = new NameVersion();
        DEFAULT_INSTANCE = nameVersion;
        GeneratedMessageLite.registerDefaultInstance(NameVersion.class, nameVersion);
    }

    public static NameVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(NameVersion nameVersion, String name) {
        nameVersion.getClass();
        name.getClass();
        nameVersion.name_ = name;
    }

    public static void setVersion(NameVersion nameVersion, Timestamp version) {
        nameVersion.getClass();
        nameVersion.version_ = version;
        nameVersion.bitField0_ |= 1;
    }

    public static NameVersion getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getName() {
        return this.name_;
    }

    public final Timestamp getVersion() {
        Timestamp version = this.version_;
        return version == null ? Timestamp.getDefaultInstance() : version;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "name_", "version_"};
                NameVersion nameVersion = DEFAULT_INSTANCE;
                return newMessageInfo(nameVersion, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000", objects);
            case 3:
                return new NameVersion();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NameVersion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private String name_ = "";
    private Timestamp version_;
    private int bitField0_;
}

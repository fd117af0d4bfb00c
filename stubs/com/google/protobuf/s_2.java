package com.google.protobuf;

/**
 * Stand-in: the generated-message base (GeneratedMessageLite) of Firebase Performance's protos, under
 * the shrunk name the library pieces use. Its builder holds the message in {@code r}; {@code p()} is
 * copy-on-write (this stand-in writes in place) and {@code n()} builds.
 */
public abstract class s_2 {

    /** Stand-in: GeneratedMessageLite.Builder. */
    public static class a_2 {
        public Object r;

        public a_2(Object instance) {
            this.r = instance;
        }

        public final void p() {
        }

        public final Object n() {
            return r;
        }
    }
}

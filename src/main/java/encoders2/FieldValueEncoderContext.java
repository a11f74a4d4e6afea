/*
 * Lets one value be written for a single field. Each add method checks that nothing was written
 * yet, marks the context used, then forwards the value to the ProtobufDataEncoder together with
 * the current name and lastValueInObject.
 */
package encoders2;

import java.io.IOException;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueEncoderContext;

public final class FieldValueEncoderContext implements ValueEncoderContext {
   /**
    * Public and never set in this class, so whoever holds the context must assign it before an add
    * call.
    */
   public FieldDescriptor name;
   public final ProtobufDataEncoder writer;
   /**
    * Never cleared in this class, so one instance accepts only one value unless this flag is reset
    * from outside.
    */
   public boolean valueEncoded = false;
   public boolean lastValueInObject = false;

   public FieldValueEncoderContext(ProtobufDataEncoder protobufDataEncoder) {
      this.writer = protobufDataEncoder;
   }

   @Override
   public final ValueEncoderContext addString(String value) throws IOException {
      if (this.valueEncoded) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         // The flag is set before the writer is called, so if the writer throws IOException the
         // context still counts as used.
         this.valueEncoded = true;
         FieldDescriptor field = this.name;
         boolean lastField = this.lastValueInObject;
         this.writer.encodeObject(field, value, lastField);
         return this;
      }
   }

   @Override
   public final ValueEncoderContext addBoolean(boolean value) throws IOException {
      if (this.valueEncoded) {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         this.valueEncoded = true;
         FieldDescriptor field = this.name;
         boolean lastField = this.lastValueInObject;
         // Booleans are written as an int field, with true as 1 and false as 0.
         this.writer.encodeIntField(field, value ? 1 : 0, lastField);
         return this;
      }
   }
}

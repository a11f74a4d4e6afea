/*
 * Provides a shared scheduled executor from a registrar field, and builds primitives from keys
 * wrapped with their output prefix. createPrimitive validates the key's parameters, asks the
 * registry for the factory of the key type, and creates the inner primitive from the key value. It
 * then picks the prefix bytes by the ordinal of the output prefix type. keyOrValueNotFound passes
 * the name to the not-found error helper and, if that returns, yields a ValueHolder made from 0.
 */
package androidx.savedstate;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import base.Key;

import components.InstanceContainer;
import components.InstanceFactory;

import primitive.ItemAdapter;

import results.ValueHolder;

import java.security.GeneralSecurityException;
import java.util.concurrent.ScheduledExecutorService;

import keys.FileItemClickListener;
import keys.FitMode;
import keys.ItemAdapter2;
import keys.OutputPrefix;
import keys.PrimitiveBuilder;

import types.PrefixMode;

import wrapped.PrefixedPrimitive;

public final class KeysetPrimitiveFactory implements InstanceFactory, PrimitiveBuilder.Creator {

    public static ValueHolder keyOrValueNotFound(String str) {
        SavedStateReaderKt.keyOrValueNotFoundError(str);
        return new ValueHolder(0);
    }

    @Override // components.InstanceFactory
    public Object provideScheduledExecutor(InstanceContainer container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }

    @Override // keys.PrimitiveBuilder.Creator
    public Object createPrimitive(Key key) throws GeneralSecurityException {
        FileItemClickListener fileItemClickListener = ((FitMode) key).params;
        FitMode.validate(fileItemClickListener);
        Integer num = fileItemClickListener.keyId;
        ItemAdapter itemAdapter = (ItemAdapter) ItemAdapter2.registry.lookup(ItemAdapter.class, fileItemClickListener.keyType).create(fileItemClickListener.keyValue);
        PrefixMode outputPrefixType = fileItemClickListener.outputPrefixType;
        int ordinal = outputPrefixType.ordinal();
        // Ordinal 1 takes the primary prefix of the key id, ordinals 2 and 4 take the secondary
        // one, and ordinal 3 takes the empty prefix. Any other ordinal leaves null, which makes
        // the method throw below. With ordinal 2 and id 7, secondaryPrefix(7) is used.
        byte[] prefix = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : OutputPrefix.secondaryPrefix(num).toByteArray() : OutputPrefix.EMPTY.toByteArray() : OutputPrefix.secondaryPrefix(num).toByteArray() : OutputPrefix.primaryPrefix(num).toByteArray();
        if (prefix != null) {
            return new PrefixedPrimitive(itemAdapter, outputPrefixType, prefix);
        }
        throw new GeneralSecurityException("unknown output prefix type");
    }
}

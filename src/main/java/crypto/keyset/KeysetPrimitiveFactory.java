package crypto.keyset;

import aead.PrefixedAead;

import binding.BindingBuilder;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import core.Key;

import envelope.DekParameters;
import envelope.EnvelopeAead;
import envelope.EnvelopeKey;
import envelope.EnvelopeParameters;

import internal.PrimitiveConstructor;

import java.security.GeneralSecurityException;

import primitive.Aead;
import primitive.KmsClients;
import primitive.ParametersSerializer;

import proto.KeyTemplate;

import util.Bytes;

public final class KeysetPrimitiveFactory implements PrimitiveConstructor.Creator {
	public static void registerBindings(BindingBuilder builder, Class cls0, Class cls1, Class cls2, Class cls3) {
		builder.register(cls0).to(cls1);
		builder.register(cls2).to(cls3);
	}

	@Override
	public Object createPrimitive(Key key) throws GeneralSecurityException {
		EnvelopeKey envelopeKey = (EnvelopeKey) key;
		EnvelopeParameters parameters = envelopeKey.parameters;
		String kekUri = parameters.kekUri;
		DekParameters dekParameters = parameters.dekParameters;
		Aead remoteAead = KmsClients.get(kekUri).getAead();
		byte[] associatedData = EnvelopeAead.EMPTY_ASSOCIATED_DATA;
		try {
			KeyTemplate template = KeyTemplate.parseFrom(ParametersSerializer.serialize(dekParameters), ExtensionRegistryLite.getEmptyRegistry());
			EnvelopeAead envelopeAead = new EnvelopeAead(template, remoteAead);
			Bytes outputPrefix = envelopeKey.outputPrefix;
			return new PrefixedAead(envelopeAead, outputPrefix.toByteArray());
		} catch (InvalidProtocolBufferException e) {
			throw new GeneralSecurityException(e);
		}
	}
}

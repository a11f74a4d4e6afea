package net.melsatia;

import java.util.List;

public interface RequestChannel {
	void reset();

	ChannelResponse getResponse();

	ChannelSession getSession();

	void request();

	void setHeaders(List<String> list);
}

package s1

/** The span builder under the name the grammar error list uses. */
typealias q_2 = span.SpanBuilder

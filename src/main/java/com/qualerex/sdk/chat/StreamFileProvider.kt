package com.qualerex.sdk.chat

import n3.f_2

/**
 * Adds no members of its own; all behavior comes from the superclass f_2.
 */
public class StreamFileProvider : f_2()

package com.qualerex.sdk.chat

import androidx.core.content.FileProvider

/**
 * Adds no members of its own; all behavior comes from the superclass FileProvider.
 */
public class StreamFileProvider : FileProvider()

/*
 * Declares a FileProvider subclass that adds no members of its own.
 */
package com.fendavel.shop.core.compose.util

import androidx.core.content.FileProvider

class ComposeFileProvider : FileProvider(0)

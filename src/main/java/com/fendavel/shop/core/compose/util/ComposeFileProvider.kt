package com.fendavel.shop.core.compose.util

class ComposeFileProvider : n3.f_2(0)

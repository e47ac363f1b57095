package com.valnobex

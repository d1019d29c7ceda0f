package com.didichuxing.pkg.download.log

/** The logger the package downloader is given by its provider. */
interface Logger

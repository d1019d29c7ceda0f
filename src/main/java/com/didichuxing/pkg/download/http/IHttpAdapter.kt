package com.didichuxing.pkg.download.http

/** The http client the package downloader is given by its provider. */
interface IHttpAdapter

package com.evtetec.model.article

/**
 * An article as the content API serves it; the download reads its id.
 */
data class Article(val id: String)

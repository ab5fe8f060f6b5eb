package de.braretix.mobile.gateway.example

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import de.braretix.mobile.gateway.wiki.generated.models.ArticleDto
import de.braretix.mobile.gateway.wiki.model.local.ParentTitle
import de.braretix.mobile.gateway.wiki.model.remote.toWikiArticle
import java.io.File

/**
 * Reads an article as the API sends it from the JSON file named on the command line, maps it and
 * prints the app's model.
 */
fun main(args: Array<String>) {
    val mapper = ObjectMapper().registerModule(JavaTimeModule())
    val article = mapper.readValue(File(args[0]), ArticleDto::class.java)
    println(
        article.toWikiArticle(
            parentTitle = ParentTitle(title = "Handbook", sourceTitle = "Handbuch"),
            getUrl = { id -> "https://wiki.example.com/articles/$id" },
            editWikiArticleEnabled = true
        )
    )
}

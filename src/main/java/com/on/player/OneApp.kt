/*
 * Holds the application object and the one Repository built from it in onCreate, and exposes both
 * through static getters. Every getter, and saveMovie, reads a lateinit field, so calling one
 * before onCreate has run throws.
 */
package com.on.player

import android.app.Application
import app.data.Repository
import app.data.saveMovie
import app.model.Movie

class OneApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Built once per process here, and each screen fetches it through getRepository.
        repository = Repository(this)
    }

    companion object {
        private lateinit var instance: OneApp
        private lateinit var repository: Repository

        @JvmStatic
        fun getInstance(): OneApp = instance

        @JvmStatic
        fun getRepository(): Repository = repository

        /** Stores how far the movie was watched. */
        @JvmStatic
        fun saveMovie(movie: Movie) = repository.database.saveMovie(movie)
    }
}

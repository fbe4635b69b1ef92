package com.galrovio.tmdb.models.data.account

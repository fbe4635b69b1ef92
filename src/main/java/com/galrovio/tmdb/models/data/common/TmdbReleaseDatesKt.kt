package com.galrovio.tmdb.models.data.common

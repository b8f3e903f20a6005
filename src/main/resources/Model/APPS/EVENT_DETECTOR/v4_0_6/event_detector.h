/**
 * @file event_detector.h
 * EVENT_DETECTOR: configures one Event Trigger Logic (ETL) channel of an ERU unit, that is
 * the channel's EXICON register. Firmware includes only this header.
 */
#ifndef EVENT_DETECTOR_H
#define EVENT_DETECTOR_H

#include <stdbool.h>
#include <stdint.h>
#include "event_detector_conf.h"

/** The source of the event (EXICON.SS), in the order of the input selection's options. */
typedef enum EVENT_DETECTOR_SOURCE
{
  EVENT_DETECTOR_SOURCE_A = 0U,
  EVENT_DETECTOR_SOURCE_B = 1U,
  EVENT_DETECTOR_SOURCE_A_OR_B = 2U,
  EVENT_DETECTOR_SOURCE_A_AND_B = 3U
} EVENT_DETECTOR_SOURCE_t;

/** The edges detected: bit 0 is the rising edge (EXICON.RE), bit 1 the falling edge (EXICON.FE). */
typedef enum EVENT_DETECTOR_EDGE
{
  EVENT_DETECTOR_EDGE_DISABLED = 0U,
  EVENT_DETECTOR_EDGE_RISING = 1U,
  EVENT_DETECTOR_EDGE_FALLING = 2U,
  EVENT_DETECTOR_EDGE_EITHER = 3U
} EVENT_DETECTOR_EDGE_t;

/** An instance of the app: the unit's registers, the channel and the settings. */
typedef struct EVENT_DETECTOR
{
  ERU_TypeDef *const eru;
  const uint8_t channel;                 /**< the ETL channel, 0 to 3 */
  const EVENT_DETECTOR_SOURCE_t source;
  const EVENT_DETECTOR_EDGE_t edge;
  const bool invert_a;                   /**< EXICON.NA: input A is inverted */
  const bool invert_b;                   /**< EXICON.NB: input B is inverted */
  const bool autoclear;                  /**< EXICON.LD: the opposite edge clears the status flag */
} EVENT_DETECTOR_t;

/** Applies the handle's settings to its channel's EXICON. */
void EVENT_DETECTOR_Init(const EVENT_DETECTOR_t *const handle);

#include "event_detector_extern.h"

#endif
